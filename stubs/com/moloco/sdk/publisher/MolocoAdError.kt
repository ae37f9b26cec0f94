// Stand-in for the Moloco SDK's ad error (the Moloco SDK is not served here): only the nested
// creation-error type that the ad creation callbacks hand over.
package com.moloco.sdk.publisher

class MolocoAdError {
    /** The error a failed ad creation reports in place of the ad. */
    open class AdCreateError
}

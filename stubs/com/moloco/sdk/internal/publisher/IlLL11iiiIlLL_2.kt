// Stand-in for the Moloco SDK's rewarded-ad show info (the Moloco SDK is not served here), under the
// name the app's code uses: Iililli1lI is the ad unit id.
package com.moloco.sdk.internal.publisher

class IlLL11iiiIlLL_2(@JvmField val Iililli1lI: String)

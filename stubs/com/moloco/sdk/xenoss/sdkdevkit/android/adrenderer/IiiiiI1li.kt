// Stand-in for the Moloco SDK's ad renderer handle (the Moloco SDK is not served here), under the
// name the app's code uses; it is only passed through to the VAST ad screen stand-in.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

class IiiiiI1li

// Stand-in for the Moloco SDK's VAST view state (the Moloco SDK is not served here), under the name
// the app's code uses; it is only passed through to the VAST compose stand-ins.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class IliiL1LliI1i

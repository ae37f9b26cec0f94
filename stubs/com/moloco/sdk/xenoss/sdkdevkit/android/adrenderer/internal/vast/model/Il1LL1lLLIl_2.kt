// Stand-in for the Moloco SDK's VAST ad model (the Moloco SDK is not served here), under the name
// the app's code uses; it carries nothing here.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model

class Il1LL1lLLIl_2

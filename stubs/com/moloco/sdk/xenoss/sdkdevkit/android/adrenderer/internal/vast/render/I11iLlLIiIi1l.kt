// Stand-in for the Moloco SDK's VAST ad (the Moloco SDK is not served here): only passed through to the VAST ad
// composable stand-in (app/background/ComposeLambdaWrapper kind 16).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

class I11iLlLIiIi1l

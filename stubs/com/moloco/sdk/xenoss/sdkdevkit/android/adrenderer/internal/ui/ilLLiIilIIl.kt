// Stand-in for the Moloco SDK's player state provider (the Moloco SDK is not served here): ComposeLambdaWrapper
// kind 18 reads the current state for the click tracking; without the SDK there is none.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

class ilLLiIilIIl {
    fun i1iL1ILlll1lL(): Any? = null
}

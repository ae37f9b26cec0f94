// Stand-in for a Moloco SDK ad UI composable (the Moloco SDK is not served here), in the explicit-composer form
// ComposeLambdaWrapper kind 15 calls it. Without the SDK there is no ad, so nothing is drawn.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object iilLiILi_2 {
    @JvmStatic
    fun i1lLLiILI(changed: Int, composer: Composer, modifier: Modifier, onClick: Function1<*, *>) {
    }
}

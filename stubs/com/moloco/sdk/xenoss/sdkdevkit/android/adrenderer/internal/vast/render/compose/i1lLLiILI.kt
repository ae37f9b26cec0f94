// Stand-in for the Moloco SDK's VAST companion composable (the Moloco SDK is not served here), under
// the names the app's code uses, in the explicit-composer form the merged lambdas call. Without the
// SDK there is no companion ad to draw, so nothing is emitted.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.ILill1111LIIi

object i1lLLiILI {
    @JvmStatic
    fun i1lLLiILI(companion: ILill1111LIIi, onTimer: () -> Unit, modifier: Modifier, composer: Composer, changed: Int) {
    }

    /** The VAST ad's own composable (app/background/ComposeLambdaWrapper kind 16); no ad, so nothing is drawn. */
    @JvmStatic
    fun i1iL1ILlll1lL(
        ad: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.I11iLlLIiIi1l,
        modifier: Modifier,
        composer: Composer,
        changed: Int,
    ) {
    }
}

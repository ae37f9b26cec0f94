// Stand-in for the Moloco SDK's VAST ad view composable (the Moloco SDK is not served here), under
// the names the app's code uses, in the explicit-composer form the merged lambdas call. Without the
// SDK there is no ad view to draw, so nothing is emitted.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.IliiL1LliI1i

object ILIi1L11I1l {
    @JvmStatic
    fun i1lLLiILI(viewState: IliiL1LliI1i, first: Function0<*>, second: Function0<*>, modifier: Modifier, composer: Composer,
            changed: Int) {
    }
}

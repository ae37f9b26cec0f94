// Written from its callers: the (ConstraintLayoutScope, ConstrainedLayoutReference) composable whose restart lambda is
// app/background/ComposeLambdaWrapper kind 1 (GiftDialogLayoutFactory.GiftDialogContent there; no file of the first commit
// holds it). The only call of that shape in the app is app/splash/SplashContent's settle(constraintSet, topRef), in this
// package: the splash's top element. Reading, not certainty: it is drawn as the splash logo (the otherwise unused
// drawable splash_screen_logo at the splash_logo_width x splash_logo_height dimens), centred at the top of the layout.
package app.splash

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.dimen.DrawableRes

object GiftDialogLayoutFactory {

    @Composable
    fun GiftDialogContent(scope: ConstraintLayoutScope, ref: ConstrainedLayoutReference) {
        with(scope) {
            ResourceImage(
                DrawableRes.splash_screen_logo,
                Modifier
                    .constrainAs(ref) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    }
                    .width(dimensionResource(DimenIds.splash_logo_width))
                    .height(dimensionResource(DimenIds.splash_logo_height)),
            )
        }
    }
}

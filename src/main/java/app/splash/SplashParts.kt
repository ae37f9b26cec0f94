// Written from its callers: the pieces app/splash/SplashContent.kt calls that no file of the first
// commit holds (the decompiler's names kept): settle, the splash logo at the top reference
// (splash_screen_logo at splash_logo_width x splash_logo_height, centred across the top half);
// BannerWrapper(viewModel, 0), the Retry button's click, which asks AppInitViewModel to load the init
// data again (LibraryHelper.ForceInit, "Reload the init data, e.g. from the Retry button"); and
// CategoryPageScreen, the loading indicator at the centre reference, indicatorSize wide, marginBottom
// above the bottom edge.
package app.splash

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.startup3.AppInitViewModel
import elbeNex.LibraryHelper

@Composable
fun settle(scope: ConstraintLayoutScope, ref: ConstrainedLayoutReference) {
    with(scope) {
        ResourceImage(
            resId = DrawableRes.splash_screen_logo,
            modifier = Modifier
                .constrainAs(ref) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                    verticalBias = 0.3f
                }
                .size(dimensionResource(DimenIds.splash_logo_width), dimensionResource(DimenIds.splash_logo_height)),
            contentScale = ContentScale.Fit,
        )
    }
}

class BannerWrapper(private val viewModel: AppInitViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.onIntent(LibraryHelper.ForceInit)
    }
}

@Composable
fun CategoryPageScreen(indicatorSize: Dp, scope: ConstraintLayoutScope, ref: ConstrainedLayoutReference, marginBottom: Dp) {
    with(scope) {
        CircularProgressIndicator(
            Modifier
                .constrainAs(ref) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, marginBottom)
                }
                .size(indicatorSize)
        )
    }
}

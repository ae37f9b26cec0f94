/*
 * Builds the body of the splash screen's constraint layout. It first marks the run and resets the
 * scope, then places a full-size cropped background image. The retry button and the loading
 * content are added only while their state flags are true. Because settings.value and
 * errorMessage.value are read during composition, a change to either one recomposes this body and
 * adds or drops that element. Retry clicks go through BannerWrapper with onRetry and 0.
 */
package app.splash

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.callbacks.ButtonWithTextStyle
import app.callbacks.ContentBox
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.startup3.AppInitViewModel

/**
 * Content shown in the splash screen's constraint layout.
 *
 * Displays:
 * - Background (splash image)
 * - Retry button (while [settings] is true)
 * - Loading indicator (while [errorMessage] is true)
 */
@Composable
fun SplashContent(
    markAsShown: MutableState<Unit>,
    constraintSet: ConstraintLayoutScope,
    onSettled: () -> Unit,
    onRetry: AppInitViewModel,
    settings: State<Boolean>,
    errorMessage: State<Boolean>,
) {
    // Record that the layout content ran
    markAsShown.value = Unit

    // Clear the previous constraints before declaring them again
    constraintSet.reset()

    // The refs are created after reset, so each pass through this body declares its references
    // again from the cleared scope.
    with(constraintSet) {
        // topRef is used only by settle, centerRef only by CategoryPageScreen, and bottomRef only
        // by the retry button's constrainAs.
        val topRef = createRef()
        val centerRef = createRef()
        val bottomRef = createRef()

        // Background image
        ResourceImage(
            resId = DrawableRes.splash_bg,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop,
        )

        settle(constraintSet, topRef)

        // Retry button
        if (settings.value) {

            // MarginConstraintLambda receives the dimension's raw float value, not the Dp itself.
            val buttonOffset = dimensionResource(DimenIds.splash_retry_button_margin_bottom)

            ButtonWithTextStyle(
                Modifier
                    .constrainAs(bottomRef, MarginConstraintLambda(buttonOffset.value))
                    .width(dimensionResource(DimenIds.splash_retry_button_width))
                    .height(dimensionResource(DimenIds.default_button_height)),
                textResId = StringRes.retry,
                onClick = BannerWrapper(onRetry, 0),
            )
        }

        // Loading indicator
        if (errorMessage.value) {

            // Both indicator dimensions are read here, outside ContentBox, and passed with the
            // scope and centerRef to CategoryPageScreen.
            val indicatorSize = dimensionResource(DimenIds.splash_loading_size)
            val indicatorMargin =
                dimensionResource(DimenIds.splash_loading_margin_bottom)

            ContentBox {
                CategoryPageScreen(
                    indicatorSize,
                    constraintSet,
                    centerRef,
                    indicatorMargin
                )
            }
        }
    }
}

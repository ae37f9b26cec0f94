/*
 * Fills the available space with the theme's green background, puts a back icon in the top-start
 * corner below the status bar, and centers an empty-state view. When enabled is true, that view
 * shows the retry string and sends taps through a ThunkAction0 that wraps onClick. Otherwise it
 * gets only a modifier.
 */
package SYTEDOR

import app.compose.ThunkAction0
import app.compose.modifier.clickable as appClickable
import app.compose.modifier.fixStatusBarPadding as appPadding
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import ALBEVIA.DispatchTask
import app.theme2.AppTheme.AppColors.green as backButtonBackground
import app.callbacks.EmptyState
import app.callbacks.EmptyState as EmptyStateScreen
import app.callbacks.ResourceImage
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource

@Composable
fun BackButton(enabled: Boolean, onClick: (() -> Unit)? = null) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(backButtonBackground, RectangleShape),
    ) {
        // The padding comes before size, so the margins sit outside the icon and the clickable
        // area is exactly the icon's size. The DispatchTask is remembered with no keys, so one
        // instance serves every recomposition.
        ResourceImage(
            resId = DrawableRes.icon_back_circle,
            modifier =
                Modifier
                    .align(Alignment.TopStart)
                    .appPadding(top = dimensionResource(DimenIds.top_bar_padding))
                    .padding(horizontal = dimensionResource(DimenIds.default_horizontal_margin))
                    .size(dimensionResource(DimenIds.back_icon_size))
                    .appClickable(onClick = remember { DispatchTask(10) }::invoke),
            contentScale = ContentScale.Crop,
        )
        if (enabled) {
            // remember(onClick) rebuilds the wrapper only when onClick changes, so a new callback
            // always takes effect, while recompositions with the same callback reuse the instance.
            EmptyState(
                modifier = Modifier.align(Alignment.Center).wrapContentSize(),
                stringId = StringRes.retry,
                onClick = remember(onClick) { ThunkAction0(14, onClick) }::invoke,
            )
        } else {
            // EmptyStateScreen is the same EmptyState function under another name, and this branch
            // passes it no text or click handler.
            EmptyStateScreen(modifier = Modifier.align(Alignment.Center).wrapContentSize())
        }
    }
}

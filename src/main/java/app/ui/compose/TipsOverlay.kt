/*
 * Shows the play screen's top bar while the puzzle is unfinished, then animates it out once
 * isFinished becomes true. Dimensions come from resources, and the theme comes from the
 * composition. The bar also receives the drag layer manager and the position callback so that it
 * can report where it ends.
 */
package app.ui.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.dimensionResource
import app.R
import app.bridge.AppHelperUtils
import app.theme.LocalThemeBundle
import app.theme3.PlayTheme
import app.theme3.ThemeBundle
import puzzle.drag.DragLayerManager

@Composable
fun showTipsOverlay(modifier: Modifier, dragLayerManager: DragLayerManager, isFinished: State<Boolean>, tipsCount: Int, tipsAnim: State<Float>, title: String, onBackClick: () -> Unit, onTipsClick: () -> Unit, topLayoutPosBottomInParent: (Int) -> Unit) {
    val dragTopLimitPadding = dimensionResource(R.dimen.play_piece_drag_top_limit_padding)
    // Previews use the fixed default theme
    val theme: ThemeBundle = if (LocalInspectionMode.current) PlayTheme.themeOne else LocalThemeBundle.current
    val topBarHeight = dimensionResource(R.dimen.play_top_bar_height)
    // Reading isFinished.value here makes this composable recompose when that value changes.
    AnimatedVisibility(visible = !isFinished.value,
        exit = AppHelperUtils.createExitTransition(500, 2)) {
        TipsTopBar(topBarHeight, dragTopLimitPadding, topLayoutPosBottomInParent, dragLayerManager, title, theme, onBackClick,
            tipsAnim, tipsCount, onTipsClick)
    }
}

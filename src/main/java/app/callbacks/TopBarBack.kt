// Written for the debug screen and the question page (app/background/DebugScreen.kt calls TopBar(title = ..., backClick = ...)); the first commit's
// TopBar (TopBarKt.kt) names its back action onBackClick. This is that bar under the caller's parameter name.
package app.callbacks

import androidx.compose.runtime.Composable

@Composable
fun TopBar(title: String, backClick: () -> Unit) {
    TopBar(title = title, onBackClick = backClick)
}

/**
 * The bar under the names app/ui/bridge/DataView.kt (the question page) calls it by: titleColor is its color,
 * titleAlignment its alignment, onBack its back action.
 */
@Composable
fun TopBar(
    title: String,
    titleColor: androidx.compose.ui.graphics.Color = app.theme2.AppTheme.AppColors.surface,
    titleAlignment: androidx.compose.ui.Alignment? = androidx.compose.ui.Alignment.Center,
    onBack: () -> Unit,
) {
    TopBar(title = title, color = titleColor, alignment = titleAlignment, onBackClick = onBack)
}

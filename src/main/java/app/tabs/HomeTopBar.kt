/*
 * Draws the home top bar, a fixed-height Box with the app title at the start and a settings icon
 * at the end, both centred vertically. Tapping the icon passes SettingScreen.instance.route to
 * LinkNavigator.navigate. Nothing here holds state.
 */
package app.tabs

import app.callbacks.ResourceImage
import app.compose.modifier.fixStatusBarPadding as edgePadding
import app.compose.modifier.clickable as safeClickable
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.util.toSp as convertSpToTextUnit
import app.theme2.AppTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.startup3.LinkNavigator
import app.startup3.SettingScreen

/**
 * File: HomeTopBar.kt
 */

object HomeTopBar {
    @Composable
    fun TopBarContent() {
        // Order matters here. edgePadding and the horizontal margin come first, so top_bar_height
        // sizes only the inner area, and the bar's total height grows by whatever edgePadding
        // adds.
        Box(
            modifier = Modifier
                .edgePadding()
                .padding(
                    horizontal = dimensionResource(DimenIds.default_horizontal_margin)
                )
                .fillMaxWidth(1.0f)
                .height(dimensionResource(DimenIds.top_bar_height)),
        ) {
            // Only colour and size are set, so the title keeps the default font family and weight,
            // unlike the tab and empty-state text. The size dimension is converted to a TextUnit
            // through convertSpToTextUnit.
            Text(
                modifier = Modifier
                    .align(Alignment.CenterStart),
                text = stringResource(StringRes.my_title),
                color = AppTheme.AppColors.surface,
                fontSize = dimensionResource(DimenIds.home_title_text_size)
                    .convertSpToTextUnit(),
            )

            // Right side - setting icon, centered vertically
            ResourceImage(
                resId = DrawableRes.icon_setting,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(dimensionResource(DimenIds.my_setting_size))
                    .safeClickable { LinkNavigator.navigate(SettingScreen.instance.route)
                    }
            )

        }
    }
}

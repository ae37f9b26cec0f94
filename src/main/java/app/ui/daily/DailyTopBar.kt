/*
 * Shows the daily tab's title centred in a full-width bar of fixed height, using inset margins,
 * text colour and font size taken from resources and the theme.
 */
package app.ui.daily

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.dimen.DimenIds
import app.dimen.StringRes
import app.util.FontSizeConverter
import app.theme2.AppTheme

@Composable
fun DailyTopBar() {
    // Both values are read once here so the modifier chain below stays short.
    val horizontalMargin = dimensionResource(DimenIds.default_horizontal_margin)
    val topBarHeight = dimensionResource(DimenIds.top_bar_height)

    // Padding comes before width and height, so the margins sit outside the bar: the width is what
    // remains after both horizontal margins, and the bottom padding adds space below the fixed bar
    // height.
    Box(
        modifier = Modifier
            .padding(horizontal = horizontalMargin)
            .padding(bottom = dimensionResource(DimenIds.top_bar_padding))
            .fillMaxWidth()
            .height(topBarHeight)
    ) {
        // The title's size in sp is derived from a dimension resource through FontSizeConverter,
        // not set by a typography style.
        Text(
            text = stringResource(StringRes.home_tab_daily),
            modifier = Modifier.Companion
                .align(Alignment.Center),
            color = AppTheme.AppColors.surface,
            fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.home_title_text_size)),
        )
    }
}

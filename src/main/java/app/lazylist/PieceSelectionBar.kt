/*
 * Draws the top bar of a piece selection screen. A full-width Box, padded below the status-bar
 * inset and then by a top margin, holds a back icon at its start and a bold title centered across
 * the whole width.
 */
package app.lazylist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.R
import app.callbacks.ResourceImage
import app.compose.modifier.clickable as debouncedClickable
import app.compose.modifier.fixStatusBarPadding as insetPadding
import app.theme2.AppTheme

/**
 * Header of the piece selection screen: a back icon at the start and a centered title.
 */
@Composable
fun PieceSelectionHeader(
    modifier: Modifier
) {
    // The Box fills the width but wraps its height, so the title centers over the full bar and the
    // bar is as tall as its tallest child.
    Box(
        modifier = modifier
            .insetPadding()
            .padding(top = dimensionResource(R.dimen.top_bar_padding))
            .fillMaxWidth()
            .wrapContentHeight(),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding comes before size and the click modifier after it, so the horizontal margin sits
        // outside the icon and only the sized icon area takes clicks.
        ResourceImage(
            R.drawable.icon_back_circle,
            Modifier
                .align(Alignment.TopStart)
                .padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin))
                .size(dimensionResource(R.dimen.back_icon_size))
                .debouncedClickable { },
            ContentScale.Fit
        )
        // The font size reuses the dimension's numeric value as sp, so a 20dp resource becomes
        // 20.sp.
        Text(
            text = stringResource(R.string.select_piece),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Center),
            color = AppTheme.AppColors.textOnDark,
            fontSize = dimensionResource(R.dimen.select_title_text_size).value.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = AppTheme.AppTypography.titleStyle.fontFamily
        )
    }
}

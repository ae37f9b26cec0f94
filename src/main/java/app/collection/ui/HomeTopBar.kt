/*
 * Draws the collection tab's title bar: a full-width box of fixed height with horizontal margins
 * and bottom padding, holding one title string in the primary colour at the start edge.
 */
package app.collection.ui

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
import app.theme2.AppTheme
import app.util.toSp

/**
 * 顶部标题栏
 */
@Composable
fun TopBarContent() {
    // Padding comes before fillMaxWidth and height, so the margins sit outside the box. The total
    // height is therefore top_bar_height plus top_bar_padding.
    val modifier = Modifier
        .padding(
            start = dimensionResource(id = DimenIds.default_horizontal_margin),
            end = dimensionResource(id = DimenIds.default_horizontal_margin),
            bottom = dimensionResource(id = DimenIds.top_bar_padding)
        )
        .fillMaxWidth()
        .height(dimensionResource(id = DimenIds.top_bar_height))
    // The Text overrides the box's TopStart alignment with CenterStart, so the title is vertically
    // centred within top_bar_height.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // 标题
        Text(
            text = stringResource(id = StringRes.home_tab_collection),
            modifier = Modifier.align(Alignment.CenterStart),
            color = AppTheme.AppColors.primary,
            fontSize = dimensionResource(id = DimenIds.home_title_text_size).toSp(),
        )
    }
}

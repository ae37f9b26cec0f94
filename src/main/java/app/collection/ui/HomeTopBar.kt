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
import app.dimen.AppResources
import app.theme2.AppTheme
import fontsize.dpToSp

/**
 * 顶部标题栏
 */
@Composable
fun TopBarContent() {
    // Padding comes before fillMaxWidth and height, so the width fills only the space inside the
    // side margins. The bottom padding is added on top of top_bar_height, not taken out of it.
    val modifier = Modifier
        .padding(
            start = dimensionResource(id = AppResources.DimenIds.default_horizontal_margin),
            end = dimensionResource(id = AppResources.DimenIds.default_horizontal_margin),
            bottom = dimensionResource(id = AppResources.DimenIds.top_bar_padding)
        )
        .fillMaxWidth()
        .height(dimensionResource(id = AppResources.DimenIds.top_bar_height))
    // The title's own align modifier overrides contentAlignment for that child.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // 标题
        Text(
            text = stringResource(id = AppResources.StringRes.home_tab_collection),
            modifier = Modifier.align(Alignment.CenterStart),
            color = AppTheme.AppColors.primary,
            fontSize = dimensionResource(id = AppResources.DimenIds.home_title_text_size).dpToSp(),
        )
    }
}

/*
 * Draws one tappable settings row: a full-width row of fixed height, holding a sized resource
 * icon, a fixed gap, then the label text. All sizes come from dimension resources. The label's
 * text size is read as dp and used as the same number in sp.
 */
package app.widgets

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.callbacks.ResourceImage
import app.compose.modifier.clickable
import app.dimen.DimenIds
import app.theme2.AppTheme
import app.util.FontSizeConverter

/**
 * One tappable row of a settings section: the icon [iconRes], then the label [stringRes].
 */
@Composable
fun SettingsButton(iconRes: Int, stringRes: Int, onClick: () -> Any?) {
    // Because clickable comes before padding, taps on the horizontal padding also run onClick.
    // Whatever onClick returns is dropped.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.settings_item_height))
            .clickable { onClick() }
            .padding(horizontal = dimensionResource(DimenIds.settings_item_content_padding_horizontal)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon's box is fixed by the resource, whatever the image's own size.
        ResourceImage(
            resId = iconRes,
            modifier = Modifier.size(dimensionResource(DimenIds.settings_item_icon_size)),
        )
        Spacer(Modifier.width(dimensionResource(DimenIds.settings_item_title_start)))
        // A 16dp text-size resource gives a 16sp label, which, unlike the row's dp sizes, follows
        // the user's font scale.
        Text(
            text = stringResource(stringRes),
            color = AppTheme.AppColors.textPrimary,
            fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.settings_item_text_size)),
            fontFamily = AppTheme.AppTypography.rubikFontFamily,
        )
    }
}

/*
 * Builds one settings row from dimension resources, so every row of the card shares height,
 * padding, icon size, title spacing and switch size. The row keeps no state of its own: the Switch
 * shows whatever checked is, so after onCheckedChange the caller has to store the new value and
 * pass it back, or the switch returns to its old position on the next recomposition.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.theme2.AppTheme
import app.util.FontSizeConverter

/**
 * One switch row of the settings card (sound, vibration, content matching): the setting's icon
 * and title on the left, its switch on the right; [onCheckedChange] gets the new value.
 */
@Composable
fun SettingSwitchRow(icon: Int, title: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // Vertical centering lines up the icon, title and switch within the fixed row height.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.settings_item_height))
            .padding(horizontal = dimensionResource(DimenIds.settings_item_padding_horizontal)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // icon is a resource id, drawn square at settings_item_icon_size.
        ResourceImage(icon, Modifier.size(dimensionResource(DimenIds.settings_item_icon_size)))
        // Sets the gap between the icon and the start of the title.
        Spacer(Modifier.width(dimensionResource(DimenIds.settings_item_title_start)))
        // weight(1f) gives the title all width the icon, spacer and switch leave over, which keeps
        // the switch at the row's end; a long title gets less room instead of pushing the switch
        // off.
        Text(
            text = stringResource(title),
            modifier = Modifier.weight(1f),
            color = AppTheme.AppColors.textPrimary,
            fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.settings_item_text_size)),
            fontFamily = AppTheme.AppTypography.rubikFontFamily
        )
        // The switch is sized from its own width and height resources rather than the Material
        // default size.
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange,
            modifier = Modifier
                .width(dimensionResource(DimenIds.settings_item_switch_width))
                .height(dimensionResource(DimenIds.settings_item_switch_height))
        )
    }
}

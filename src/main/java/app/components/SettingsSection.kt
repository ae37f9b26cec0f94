/*
 * Wraps settings rows in a full-width Column drawn as one card, whose corner radius comes from the
 * item-padding dimension and whose rows get a separate horizontal inset.
 */
package app.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenIds
import app.theme2.AppTheme

/**
 * A group of settings rows on one rounded card. [modifier] null means no extra modifier.
 */
@Composable
fun SettingsSection(modifier: Modifier?, content: @Composable ColumnScope.() -> Unit) {
    // The background comes before the padding in the chain, so the card colour also fills the
    // horizontal inset; with the order swapped, the inset would stay uncoloured.
    Column(
        modifier = (modifier ?: Modifier)
            .fillMaxWidth()
            .background(AppTheme.AppColors.cardBackgroundColor, RoundedCornerShape(dimensionResource(DimenIds.settings_item_padding)))
            .padding(horizontal = dimensionResource(DimenIds.settings_item_padding_horizontal)),
        content = content,
    )
}

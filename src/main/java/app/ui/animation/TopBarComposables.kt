/*
 * Draws a rounded gem-count bar that holds a small gem icon, the count capped at "9999+" and an
 * add icon in one row. A tap calls onClick when one is given and otherwise goes to a remembered
 * ProviderDispatcher(2) handler without indication. The row and the gem icon each pass their
 * layout coordinates to GemPositionRecorder with tags 0 and 1, along with enabled and scene.
 */
package app.ui.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import app.callbacks.ResourceImage
import app.compose.modifier.clickable
import app.compose.modifier.clickableWithoutIndication
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dispatch3.ProviderDispatcher
import app.gems.GemScene
import app.theme2.AppTheme
import app.util.FontSizeConverter

@Composable
fun TopBar(
    modifier: Modifier,
    scene: GemScene,
    enabled: Boolean = true,
    count: Int,
    onClick: (() -> Unit)? = null
) {
    // A non-null onClick gets the standard clickable, and null falls back to
    // clickableWithoutIndication.
    val currentClickable = if (onClick != null) {
        modifier.clickable(onClick = onClick)
    } else {
        // remember keeps one ProviderDispatcher(2) instance across recompositions instead of
        // creating a new one each time.
        modifier.clickableWithoutIndication(0, false, remember { ProviderDispatcher(2) as () -> Unit })
    }
    // Recomputed only when count changes: 12345 shows "9999+", 9999 shows "9999", and negative
    // counts print unchanged.
    val formattedCount = remember(count) {
        if (count > 9999) "9999+" else count.toString()
    }
    // Click handling comes first in the chain so it covers the whole bar. onGloballyPositioned
    // reports the row's coordinates with tag 0 whenever its global position changes.
    Row(
        modifier = currentClickable
            .fillMaxWidth()
            .height(dimensionResource(DimenIds.top_bar_height))
            .onGloballyPositioned { coords ->
                GemPositionRecorder(enabled, scene, 0)(coords)
            }
            .background(
                color = AppTheme.AppColors.primaryLight,
                shape = RoundedCornerShape(50)
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Tag 1 reports the icon's own coordinates, measured inside the start padding after
        // sizing.
        ResourceImage(
            resId = DrawableRes.gems_icon_small,
            modifier = Modifier
                .padding(
                    start = dimensionResource(DimenIds.default_horizontal_margin)
                )
                .size(dimensionResource(DimenIds.gems_component_icon_size))
                .onGloballyPositioned { coords ->
                    GemPositionRecorder(enabled, scene, 1)(coords)
                }
        )
        // FontSizeConverter turns the text-size dimension into sp, so the size follows the
        // dimension resource.
        Text(
            text = formattedCount,
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(DimenIds.gems_component_item_margin)
                )
                .wrapContentSize(),
            color = Color.Black,
            fontSize = FontSizeConverter.toSp(
                dimensionResource(DimenIds.gems_component_text_size)
            ),
            fontWeight = FontWeight.Medium,
            fontFamily = AppTheme.AppTypography.dinFontFamily
        )
        // The add icon has no click handler of its own, so taps on it reach the row's click
        // handling.
        ResourceImage(
            resId = DrawableRes.gems_add_icon,
            modifier = Modifier
                .padding(
                    end = dimensionResource(DimenIds.default_horizontal_margin)
                )
                .size(dimensionResource(DimenIds.gems_component_icon_add_size))
        )
    }
}

/*
 * Draws a calendar icon with a two-digit day number laid over its lower edge, all at a fixed
 * square size taken from a dimension resource; callers place it through the modifier they pass in.
 */
package app.ui.daily

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.util.FontSizeConverter
import app.theme2.AppTheme
import java.util.Locale

/**
 * The decorative little calendar + day number displayed on each daily item.
 */
@Composable
fun CalendarItem(modifier: Modifier, day: Int) {
    // The size is applied after the caller's modifier, so it sets the box's size whatever the
    // caller passes, and both children fill or align within that square.
    Box(
        modifier = modifier.size(dimensionResource(DimenIds.daily_item_calender_size))
    ) {
        // Box stacks children in order, so the icon is drawn first and the number after it, on
        // top.
        ResourceImage(DrawableRes.icon_calender, Modifier.fillMaxSize())
        // The day is zero-padded to two digits with the default locale, so 7 becomes "07" while
        // 123 stays "123".
        Text(
            text = String.format(Locale.getDefault(), "%02d", day),
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.BottomCenter),
            style = TextStyle(
                color = AppTheme.AppColors.accent,
                fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.daily_item_calender_text_size)),
                fontFamily = AppTheme.AppTypography.dinFontFamily,
                fontWeight = FontWeight.Bold,
            )
        )
    }
}

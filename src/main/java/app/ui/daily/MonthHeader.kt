package app.ui.daily

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalResources
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import app.dimen.DimenIds
import app.dimen.ArrayRes
import app.util.FontSizeConverter
import app.theme2.AppTheme
import com.renleria.puzzle.data.model.DailyDetail

/**
 * Month header (for example "January") for a [DailyDetail]; an out-of-range month shows an empty text.
 */
@Composable
fun MonthHeader(dailyDetail: DailyDetail) {
    // The month names are read from resources, so they follow the current locale.
    val monthArray = LocalResources.current.getStringArray(ArrayRes.months)
    // fillMaxWidth comes before padding, so the padding is inside the full width and the name is
    // centred across the whole row.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(DimenIds.daily_item_month_horizontal_padding),
                vertical = dimensionResource(DimenIds.daily_item_month_vertical_padding)
            )
    ) {
        // The value of month is used directly as an index into the array. With twelve names,
        // 0 gives the first and 12 or -1 gives "", so nothing can throw out of range.
        val monthName = dailyDetail.month.let { index ->
            if (index in monthArray.indices) monthArray[index] else ""
        }
        Text(
            text = monthName,
            modifier = Modifier.Companion
                .align(Alignment.Center),
            style = TextStyle(
                color = AppTheme.AppColors.surface,
                fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.daily_item_month_text_size)),
                fontFamily = AppTheme.AppTypography.rubikFontFamily,
                fontWeight = FontWeight.Medium
            )
        )
    }
}

// Written from its callers: DailyItem with a modifier (no file of the first commit holds this overload; its callers ComposeLambda2's last case, the decompiler's DailyDetailItem(detail, bounds, modifier, onDetailClick), and DailyItemContent pass a modifier to the daily card of DailyItemsKt).
package app.ui.daily

import android.graphics.Rect
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renleria.puzzle.data.model.DailyDetail

/** The daily card of [dailyDetail] placed with [modifier]. */
@Composable
fun DailyItem(
    dailyDetail: DailyDetail,
    visibleRect: Rect,
    modifier: Modifier,
    onClickItem: (DailyDetail) -> Unit,
) {
    Box(modifier = modifier) {
        DailyItem(dailyDetail, visibleRect, onClickItem)
    }
}

// Written from its callers: the daily grid's small day cell DailyItems(detail, rect, onClick) that app/daily/DailyItemContent.kt calls beside the today card DailyItem (no file of the first commit holds it; nothing shows its look, so the plainest cell showing what it carries: the puzzle's thumbnail, with the CalendarItem day badge that "is displayed on each daily item", tapping it passes the detail back).
package app.ui.daily

import android.graphics.Rect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import app.callbacks.JigsawThumbnail
import app.compose.modifier.clickable
import app.dimen.DimenIds
import com.renleria.puzzle.data.model.DailyDetail

/** One past day's puzzle: a square thumbnail with its day badge; [visibleRect] goes to the thumbnail unchanged. */
@Composable
fun DailyItems(
    dailyDetail: DailyDetail,
    visibleRect: Rect,
    onClickItem: (DailyDetail) -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(1f)
            .clip(RoundedCornerShape(dimensionResource(DimenIds.daily_item_image_round)))
            .clickable { onClickItem(dailyDetail) }
    ) {
        JigsawThumbnail(
            modifier = Modifier.fillMaxSize(),
            jigsawDetail = dailyDetail,
            isLandscape = true,
            contentDescription = visibleRect,
            contentScaleType = ContentScale.Crop,
        )
        CalendarItem(
            Modifier
                .align(Alignment.TopStart)
                .padding(dimensionResource(DimenIds.daily_item_calender_padding)),
            dailyDetail.day
        )
    }
}

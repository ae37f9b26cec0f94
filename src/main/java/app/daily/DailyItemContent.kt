/*
 * Renders one daily grid cell from a detail and a margin rectangle. The variant fixed at
 * construction chooses the layout: DailyItem with horizontal and bottom padding, or DailyItems
 * with no added padding. Each branch remembers its own ScrollDeltaLambda, so the instance survives
 * recomposition.
 */
package app.daily

import android.graphics.Rect
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenIds
import app.ui.daily.DailyItem
import app.ui.daily.DailyItems
import app.util.ScrollDeltaLambda
import com.renleria.puzzle.data.model.DailyDetail

/**
 * Content of a daily grid cell: variant 0 shows the padded daily item, any other variant the alternate layout.
 */
internal class DailyItemContent(
    private val detail: DailyDetail,
    private val marginRect: Rect,
    private val variant: Int
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        when (variant) {
            0 -> {
                // The padding comes from dimension resources, so it follows the device
                // configuration; no top padding is applied.
                val modifier1 = Modifier.padding(
                    start = dimensionResource(DimenIds.daily_item_margin_horizontal),
                    end = dimensionResource(DimenIds.daily_item_margin_horizontal),
                    bottom = dimensionResource(DimenIds.daily_item_margin_vertical)
                )
                // remember keeps one lambda per call site across recompositions instead of
                // building a new one each frame, so the two branches never share an instance.
                val onCharDropLambda = remember { ScrollDeltaLambda(15) }
                DailyItem(detail, marginRect, modifier1, onCharDropLambda)
            }
            else -> {
                val onCharDropLambda = remember { ScrollDeltaLambda(16) }
                DailyItems(detail, marginRect, onCharDropLambda)
            }
        }
    }
}

/*
 * Renders one lazy-list row by index, choosing the group or single-piece renderer by the item's
 * runtime type, with the same three paddings for both.
 */
package app.ui.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

/**
 * Item content for a LazyListScope.items call.
 * Each item calls invoke(this, index) to render one piece or group.
 */
internal class PieceItemLazyContent(
    private val items: List<PieceItem>,
    private val startPadding: Float,
    private val topPadding: Float,
    private val endPadding: Float,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index comes from the lazy list and must lie within items, or the list access throws.
        val item = items[index]
        if (item is PieceGroup) {
            // animateItem is a LazyItemScope member, so with(scope) supplies the receiver that
            // lets a row animate when it moves.
            PieceRenderer.renderPieceGroup(
                with(scope) { Modifier.animateItem() }, startPadding, topPadding, endPadding,
                item,
            )
        } else {
            PieceRenderer.renderPieceItem(
                with(scope) { Modifier.animateItem() }, startPadding, topPadding, endPadding,
                item,
            )
        }
    }

}

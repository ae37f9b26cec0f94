// Written from its callers: the hint task HintController's scheduled hint (app.callbacks.IndexedInvoker case 13) launches
// (no file of the first commit holds it; behaviour from that caller: case 7 = a piece from the board's content handler on
// piece-hunter levels, case 8 = a piece from the bottom tray, each shown through HintController.showGuide).
package app.hint.task

import game.hint.HintController
import kotlinx.coroutines.CoroutineScope
import puzzle.drag.PieceDragController
import puzzle.drag.PieceGroupDragHandler
import kotlin.coroutines.Continuation

class HintActionTask(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            7 -> {
                val controller = first as HintController
                val content = second as PieceGroupDragHandler
                // A dismissed hint (dismissGuide sets stopped) shows nothing.
                if (controller.stopped) return
                val piece = content.pieceList.firstOrNull()?.piece ?: return
                controller.showGuide(piece)
            }
            else -> {
                val bottomList = first as PieceDragController
                val controller = second as HintController
                if (controller.stopped) return
                // The first piece the tray shows; index 0 before the list is laid out.
                val index = bottomList.listState?.firstVisibleItemIndex ?: 0
                val piece = bottomList.pieceItems.getOrNull(index) ?: return
                controller.showGuide(piece)
            }
        }
    }
}

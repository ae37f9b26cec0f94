package app.ui.compose

import kotlinx.coroutines.CoroutineScope
import puzzle.drag.DragLayerManager

/**
 * The effect the tray list restarts whenever its scrolling starts or stops: the drag layer's
 * isDragging follows the list's scrolling, so the tray and the content slot treat a scrolling
 * list like a drag in progress. [continuation] and [kind] are the slots of the decompiled call.
 */
class DragRecord(
    val dragState: DragLayerManager,
    val isScrollInProgress: Boolean,
    val continuation: Any?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        dragState.isDragging = isScrollInProgress
    }
}

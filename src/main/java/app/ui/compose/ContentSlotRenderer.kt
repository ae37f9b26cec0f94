package app.ui.compose

import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager
import puzzle.drag.DragState

/**
 * Callback for the content slot.
 * Kinds 0 and 1 notify the drag layer that the drag entered or left the container;
 * any other kind re-enables dragging when no drag is in progress.
 */
internal class ContentSlotRenderer(
    private val manager: DragLayerManager,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        // Kinds 0 and 1 do nothing while dragEnabled is false.
        when (kind) {
            0 -> {
                val listItems = manager.listItems
                val source = AnimationSource.Container
                if (manager.dragEnabled) {
                    // The guide is dismissed before the container handler hears of the enter. A
                    // null listItems skips only the guide step.
                    listItems?.dismissGuide()
                    val handler = manager.getSourceHandler(source)
                    handler.onRelease(manager.coroutineScope)
                }
            }
            1 -> {
                val listItems = manager.listItems
                val source = AnimationSource.Container
                if (manager.dragEnabled) {
                    listItems?.getDataStore()
                    val handler = manager.getSourceHandler(source)
                    handler.onFinish(manager.coroutineScope)
                }
            }
            else -> {
                // While a drag is in progress, dragEnabled is left as it is.
                if (!manager.isDragging) {
                    manager.dragEnabled = true
                }
                return
            }
        }
    }
}

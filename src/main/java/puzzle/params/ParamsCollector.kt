package puzzle.params

import puzzle.drag.DragLayerManager

/**
 * The delayed task DragLayerManager schedules after handing out a drop (mode 3 after setDrop,
 * mode 2 after dropPiecesInOrder): both drop methods switch dragging off, and this switches it
 * back on once the drop animations have had their time.
 */
class ParamsCollector(val manager: DragLayerManager, val mode: Int) : () -> Unit {
    override fun invoke() {
        manager.dragEnabled = true
    }
}

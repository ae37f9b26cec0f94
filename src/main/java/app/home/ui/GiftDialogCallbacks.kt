// Written from its callers: the tray drag's move callback that PointerGestureHandler.java builds as GiftDialogCallbacks(pressOffset, dragLayer, listScrolled, listScrolling, 4) (no file of the first commit holds it; only kind 4 is built, its body from the drag layer and the tray's other callbacks, see below).
package app.home.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager

/**
 * Kind 4, one move of a piece dragged out of the tray (app.gesture.GestureLoopBlock's onDrag): the pointer
 * position is stored in [pressOffset] (as the start and end callbacks do) and handed with the move to
 * DragLayerManager.dragStart(BottomList, position, move, autoMove) = PieceDragController.resolveDrop ->
 * DragController.updateDrag, the same call the board's move callback makes (PointerOffsetCallback 3).
 * autoMove (recompute the tray slot under the piece) is off while the list scrolls or has scrolled in this
 * gesture ([listScrolled], set by FlagNestedScrollConnection, [listScrolling] = isScrollInProgress), the two
 * states the tray hands to this callback [judgement call: the flag the original computed is lost].
 */
class GiftDialogCallbacks(
    private val pressOffset: MutableState<Offset>,
    private val dragLayer: DragLayerManager,
    private val listScrolled: MutableState<Boolean>,
    private val listScrolling: State<Boolean>,
    private val kind: Int,
) : (PointerInputChange, Offset) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Offset) {
        val position = change.position
        pressOffset.value = position
        val autoMove = !(listScrolled.value || listScrolling.value)
        dragLayer.dragStart(AnimationSource.BottomList, position.packedValue, dragAmount.packedValue, autoMove)
    }
}

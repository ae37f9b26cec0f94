/*
 * Handles a pointer event on the bottom piece list: it records the press position, hands it to the
 * drag layer with the toggled expansion flag, then collapses the list.
 */
package app.ui.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager

class BottomListTapHandler(private val pressOffset: MutableState<Offset>, private val sheetController: DragLayerManager, private val expandedState: MutableState<Boolean>) : (PointerInputChange, Offset) -> Unit {
    /** PointerGestureHandler.java builds kind 0 (drag end) and kind 1 (drag cancel); both drop the piece alike. */
    constructor(pressOffset: MutableState<Offset>, sheetController: DragLayerManager, expandedState: MutableState<Boolean>, kind: Int) : this(pressOffset, sheetController, expandedState)

    override fun invoke(change: PointerInputChange, offset: Offset) {
        pressOffset.value = offset
        // This is read before the flag is reset below, so dragMove gets the inverse of the prior
        // state: expanded true passes false.
        val toExpanded = !expandedState.value
        sheetController.dragMove(offset.packedValue, AnimationSource.BottomList, toExpanded)
        expandedState.value = false
    }
}

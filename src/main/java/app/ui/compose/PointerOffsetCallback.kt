package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import puzzle.drag.DragState

internal class PointerOffsetCallback(
  private val owner: DragState.DragLayerManager,
  private val caseId: Int
) : (PointerInputChange, Offset) -> Unit {
  override fun invoke(change: PointerInputChange, offset: Offset) {
    // Ids 0–3 act on the Container source and 4 and above on Viewer; any id above 6 starts a
    // Viewer drag.
    when (caseId) {
      0 -> owner.dragScroll(DragState.AnimationSource.Container, offset.packedValue)
      1 -> owner.dragMove(offset.packedValue, DragState.AnimationSource.Container, true)
      // Makes the same call as case 1.
      2 -> owner.dragMove(offset.packedValue, DragState.AnimationSource.Container, true)
      // Unlike the other cases, this passes the pointer position as well as the offset.
      3 -> owner.dragStart(
        DragState.AnimationSource.Container, change.position.packedValue, offset.packedValue, true
      )

      4 -> owner.dragScroll(DragState.AnimationSource.Viewer, offset.packedValue)
      5 -> owner.dragScroll(DragState.AnimationSource.Viewer, offset.packedValue)
      6 -> owner.dragScroll(DragState.AnimationSource.Viewer, offset.packedValue)
      else -> owner.dragStart(
        DragState.AnimationSource.Viewer, change.position.packedValue, offset.packedValue, true
      )
    }
  }
}

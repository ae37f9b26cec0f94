/*
 * Routes a pointer change and its offset into DragLayerManager, with caseId choosing both the drag
 * call and its AnimationSource: cases 0 to 3 act on the Container, and 4 and above act on the
 * Viewer.
 */
package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager
import puzzle.drag.DragState

internal class PointerOffsetCallback(
  private val owner: DragLayerManager,
  private val caseId: Int
) : (PointerInputChange, Offset) -> Unit {
  override fun invoke(change: PointerInputChange, offset: Offset) {
    // Offsets go across as packedValue longs; cases 1 and 2 make the same dragMove call, and cases
    // 4, 5 and 6 make the same dragScroll call.
    when (caseId) {
      0 -> owner.dragScroll(AnimationSource.Container, offset.packedValue)
      1 -> owner.dragMove(offset.packedValue, AnimationSource.Container, true)
      2 -> owner.dragMove(offset.packedValue, AnimationSource.Container, true)
      3 -> owner.dragStart(
        AnimationSource.Container, change.position.packedValue, offset.packedValue, true
      )

      4 -> owner.dragScroll(AnimationSource.Viewer, offset.packedValue)
      5 -> owner.dragScroll(AnimationSource.Viewer, offset.packedValue)
      6 -> owner.dragScroll(AnimationSource.Viewer, offset.packedValue)
      else -> owner.dragStart(
        AnimationSource.Viewer, change.position.packedValue, offset.packedValue, true
      )
    }
  }
}

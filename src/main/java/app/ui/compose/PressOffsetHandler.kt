/*
 * Handles a press for detectTapGestures' onPress: it stores the press offset as a packed long and,
 * only while dragging is enabled, ends the Container source's drag at that offset in the manager's
 * coroutine scope.
 */
package app.ui.compose

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager
import kotlin.coroutines.Continuation
import puzzle.drag.DragState

internal class PressOffsetHandler(private val gestureState: DragLayerManager) : suspend (PressGestureScope, Offset) -> Unit
  {
  /** PieceGestureHandler.java (case 1) builds it as detectTapGestures' onPress with a null completion. */
  constructor(gestureState: DragLayerManager, completion: Continuation<*>?) : this(gestureState)

  override suspend fun invoke(scope: PressGestureScope, offset: Offset) = scope.onPress(offset)

  // Overwritten on each press; nothing here reads it back.
  private var pressOffset: Long = 0L

  public suspend fun PressGestureScope.onPress(offset: Offset) {
    pressOffset = offset.packedValue

    if (gestureState.dragEnabled) {
      gestureState.getSourceHandler(AnimationSource.Container)
        .onDragEnd(gestureState.coroutineScope, offset)
    }
  }
}

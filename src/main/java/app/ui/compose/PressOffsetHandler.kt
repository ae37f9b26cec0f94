package app.ui.compose

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager

internal class PressOffsetHandler(private val gestureState: DragLayerManager)
  {
  /**
   * Holds the press Offset in its packed Long form.
   */
  private var pressOffset: Long = 0L

  public suspend fun PressGestureScope.onPress(offset: Offset) {
    // The offset is stored on every press, even while dragging is disabled.
    pressOffset = offset.packedValue

    if (gestureState.dragEnabled) {
      gestureState.getSourceHandler(AnimationSource.Container)
        .onDragEnd(gestureState.coroutineScope, offset)
    }
  }
}

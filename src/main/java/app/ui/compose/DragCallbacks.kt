package app.ui.compose

import androidx.compose.animation.core.animate
import app.puzzle.overlay.OverlayerItem
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope
import puzzle.drag.AnimationSource
import puzzle.drag.DragLayerManager
import puzzle.drag.PieceDropCallback

/**
 * The coroutine DragLayerManager.setDrop launches for each piece it puts on the overlay: the
 * overlay copy of [item] slides from where the piece lies on the board to its place (the piece's
 * offset times the board's scale away), then PieceDropCallback mode 1 marks the piece placed and
 * removes the overlay copy.
 */
class DragCallbacks(
    val manager: DragLayerManager,
    val item: PieceItem,
    val overlay: OverlayerItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val boardScale = manager.getSourceHandler(AnimationSource.Content).scale
        val start = overlay.translate.value
        val distance = androidx.compose.ui.geometry.Offset(item.offsetX.toFloat(), item.offsetY.toFloat()) * boardScale
        animate(0f, 1f) { value, _ ->
            overlay.translate.value = start - distance * value
        }
        item.updateOffset(0, 0)
        PieceDropCallback(manager, overlay, item, 1).invoke()
    }
}

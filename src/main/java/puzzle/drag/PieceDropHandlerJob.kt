package puzzle.drag

import androidx.compose.animation.core.animate
import app.puzzle.overlay.OverlayerItem
import com.renleria.puzzle.game.core.PieceItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * The coroutine DragLayerManager.dropPiecesInOrder launches for each piece it sends back to the
 * tray (this file is not named after the class, since PieceDropHandler.kt holds other code): after
 * a wait of [delay] turns of 50 ms the overlay copy [onComplete] shrinks away, then
 * PieceDropCallback mode 0 puts [anyState] back in the tray and removes the overlay copy.
 */
class PieceDropHandler(
    val manager: DragLayerManager,
    val anyState: PieceItem,
    val delay: Int,
    val onComplete: OverlayerItem,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(delay * 50L)
        val start = onComplete.scale.value
        animate(0f, 1f) { value, _ ->
            onComplete.scale.value = start * (1f - value)
        }
        PieceDropCallback(manager, onComplete, anyState, 0).invoke()
    }
}

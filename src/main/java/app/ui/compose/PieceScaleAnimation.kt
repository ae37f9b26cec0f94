// Written from its callers: viewModel.animatePieceScale(dragPieceScale, 1F, 0.9F), which PlayContent (PlayScreen.kt) awaits when the puzzle finishes (no file of the first commit holds it; behaviour from that call and its comments: the drag-piece scale goes from 1 to 0.9, and onPlayFinished runs only after it returns).
package app.ui.compose

import androidx.compose.animation.core.animate
import androidx.compose.runtime.MutableFloatState
import app.game.events.PuzzleGamePresenter

/**
 * Animates [scale] from [from] to [to] (default spring) and returns when it is done. The presenter
 * is only the receiver PlayContent calls it on.
 */
suspend fun PuzzleGamePresenter.animatePieceScale(scale: MutableFloatState, from: Float, to: Float) {
    animate(from, to) { value, _ -> scale.floatValue = value }
}

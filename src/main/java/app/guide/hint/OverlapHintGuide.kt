package app.guide.hint

import app.guide2.PlayGuideItem
import game.hint.HintController
import kotlinx.coroutines.launch
import app.puzzle.overlay.OverlayerItem

/**
 * Step that points an arrow from the piece end to the corner opposite the one the overlapping
 * piece prefers.
 */
class OverlapHintGuide(
    guideState: HintController,
    item: PlayGuideItem,
    val overItem: OverlayerItem,
) : GuideStep(guideState, item, true) {


    override fun show() {
        // Cleared on every show so a step stopped earlier can show its parent again.
        stopped = false
        scope.launch {
            val cornerIndex = overItem.piece.preferCorner(item.pieceSize)
            ArrowAnimation(
                guideState.playState.playView,
                item.pieceEnd(),
                item.oppositeCorner(cornerIndex),
                false
            ).play()
        }
    }
}

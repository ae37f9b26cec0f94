package app.guide.hint

import app.guide2.PlayGuideItem
import game.hint.HintController
import kotlinx.coroutines.launch
import app.puzzle.overlay.OverlayerItem

/**
 * Last step of the hint loop (finger down, piece moved, finger up, then this one): puts the guide
 * piece back where the loop started, so the next round moves it again.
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
            // The loop starts over as HintController.showGuide began it: the guide piece back at
            // the overlay item's drag position and hidden until the move step scales it up.
            item.translate.value = overItem.translate.value
            item.pieceScale.value = 0f
            showParent()
        }
    }
}

/*
 * Base for one step in a chain of hint-guide steps. Each step links to a parent that it can show
 * next. A stop mark on a step keeps it from showing that parent.
 */
package app.guide.hint

import app.guide2.PlayGuideItem
import game.hint.HintController
import sizing.LevelType
import kotlin.math.max

abstract class GuideStep(
    val guideState: HintController,
    val item: PlayGuideItem,
    val chained: Boolean
) {
    val scope = guideState.coroutineScope
    val resources = guideState.playState
    var parent: GuideStep? = null
    var stopped = false
    /**
     * Under PieceHunterStrategy this is the larger side of the piece in whole units, so 3x5 gives
     * 5. Otherwise it is the container's row count.
     */
    fun getCapacity(): Int =
        if (guideState.strategy == LevelType.PieceHunterStrategy) {
            item.pieceSize.run { max(width.toInt(), height.toInt()) }
        } else {
            guideState.playState.containerRows
        }

    /**
     * A non-chained step passes the stop up to its parent, so the stop climbs until it reaches a
     * chained step, which stops too.
     */
    fun stopChain() {
        stopped = true
        if (!chained) {
            parent?.stopChain()
        }
    }

    fun showParent() {
        if (!stopped) {
            parent?.show()
        }
    }

    abstract fun show()
}

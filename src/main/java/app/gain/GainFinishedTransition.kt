/*
 * GainState holding source and target scenes, printed with the same GainFinished text as the
 * matching intent.
 */
package app.gain

import app.gems.GemScene

data class GainFinishedTransition(
    val from: GemScene,
    val to: GemScene
) : GainState() {
    override fun toString() = "GainFinished(from=$from, to=$to)"
}

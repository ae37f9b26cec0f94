/*
 * Intent carrying the source and target scenes of a finished gain step, printed as GainFinished.
 */
package app.gain

import app.gain.GainIntent as IIILLlIi1IilI_2
import app.gems.GemScene

data class GainFinishedChange(
    val from: GemScene,
    val to: GemScene
) : IIILLlIi1IilI_2() {
    override fun toString() = "GainFinished(from=$from, to=$to)"
}

/*
 * GainState carrying a GemAmount, printed as GainShow like the matching intent.
 */
package app.gain

import gems.GemAmount

data class GainShowEvent(val data: GemAmount) : GainState() {
    override fun toString() = "GainShow(data=$data)"
}

/*
 * Intent wrapping a GemAmount; its text labels it GainShow, not GainShowData.
 */
package app.gain

import app.gain.GainIntent as IIILLlIi1IilI_2
import gems.GemAmount

data class GainShowData(
    val data: GemAmount
) : IIILLlIi1IilI_2() {
    override fun toString() = "GainShow(data=$data)"
}

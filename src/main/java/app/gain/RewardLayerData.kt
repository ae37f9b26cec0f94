/*
 * Intent wrapping a reward ActionSlot, imported as RewardItem and printed as RewardLayer.
 */
package app.gain

import app.gain.GainIntent as IIILLlIi1IilI_2
import app.rewards.ActionSlot as RewardItem

data class RewardLayerData(
    val data: RewardItem
) : IIILLlIi1IilI_2() {
    override fun toString() = "RewardLayer(data=$data)"
}

/*
 * GainState holding a reward item, printed as RewardLayer with field rewardData.
 */
package app.gain

import app.rewards.ActionSlot as RewardItem

data class RewardLayerEvent(val rewardData: RewardItem) : GainState() {
    override fun toString() = "RewardLayer(rewardData=$rewardData)"
}

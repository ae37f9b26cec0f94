package app.gain

import rewards.RewardItem

/**
 * GainState carrying a RewardItem; prints the RewardLayer label, like RewardLayerData.
 */
data class RewardLayerEvent(val rewardData: RewardItem) : GainState() {
    override fun toString() = "RewardLayer(rewardData=$rewardData)"
}

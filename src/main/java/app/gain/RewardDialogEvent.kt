/*
 * GainState holding a reward item, printed as RewardDialog with field rewardData.
 */
package app.gain

import app.rewards.ActionSlot as RewardItem

data class RewardDialogEvent(val rewardData: RewardItem) : GainState() {
    override fun toString() = "RewardDialog(rewardData=$rewardData)"
}

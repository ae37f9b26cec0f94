/*
 * Intent wrapping a reward ActionSlot, imported as RewardItem and printed as RewardDialog.
 */
package app.gain

import app.gain.GainIntent as IIILLlIi1IilI_2
import app.rewards.ActionSlot as RewardItem

data class RewardDialogData(
    val data: RewardItem
) : IIILLlIi1IilI_2() {
    override fun toString() = "RewardDialog(data=$data)"
}

package app.rewards

import app.gems.GemScene
import app.journey.state.RewardSource

/**
 * A gem reward offered in the reward dialog or layer.
 *
 * [rewardKey] is the gem amount, which is also the key of [GemRewardTable.gemRewards] (the image
 * of that number). [quantity] is the multiplier: 2 when billing is enabled, 1 otherwise, and the
 * dialog shows the VIP row only above 1. [rewardType] tells where the reward was offered,
 * [titleRes] is the title string (0 for the default title), and [rewardGemType] is the scene the
 * gems fly from.
 */
data class ActionSlot(
    val rewardKey: Int,
    val quantity: Int,
    val rewardType: RewardSource,
    val titleRes: Int = 0,
    val rewardGemType: GemScene,
)

// Written from its callers: the reward item of a finished task day (no file of the first commit holds it).
// From its callers: TriggerMode (count; doubled for the rewarded-ad claim), DeferredRequest (kept for the ad-failure
// path) and dispatchTaskAction (tips go to HintViewModel, gems to SessionViewModel). Nothing in the tree builds one.
package reward

import rewards.RewardType

data class TaskRewardItem(
    val type: RewardType,
    val count: Int,
)

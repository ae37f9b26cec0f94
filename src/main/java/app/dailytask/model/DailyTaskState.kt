// Written from its callers: the daily-task reward the reward layer shows and hands to its two claim buttons
// (no file of the first commit holds it). From its callers: app.dailytask.TriggerMode (a (DailyTaskState) -> Unit:
// rewardItem.count, type.name as the rewarded-ad scene, time passed on as dispatchTaskAction's last argument),
// dailytask.state.TaskReward (the UI event carrying it; UiEventCollector stores it as the reward layer's data) and
// dispatchTaskAction (which tells tips from gems by the reward item). Reading, not certainty: `type` is the reward
// item's kind (rewards.RewardType, the day's reward kind DailyTaskManager draws) and `time` is the hide delay
// dispatchTaskAction gives the gain animation (the same slot DeferredAction fills with 500 ms).
package app.dailytask.model

import reward.TaskRewardItem
import rewards.RewardType

data class DailyTaskState(
    val rewardItem: TaskRewardItem,
    val time: Long = 0L,
) {
    val type: RewardType
        get() = rewardItem.type
}

/*
 * Immutable daily task screen state: finished and claimed flags, optional tips type, task list and
 * reward type.
 */
package dailytask.state

import app.marker.Tagged
import reward.TaskRewardItem
import rewards.RewardType
import tips.TaskTipsType

data class DailyTaskUiState(
    val taskFinished: Boolean,
    val taskClaimed: Boolean,
    val taskTipsType: TaskTipsType?,
    val taskList: List<Any>,
    val taskRewardType: RewardType,
) : Tagged

/*
 * BottomSettle event wrapping a DailyTaskState; data class equality compares that state.
 */
package dailytask.state

import app.mvi.BottomSettle
import reward.DailyTaskState

data class TaskReward(
    val rewardData: DailyTaskState,
) : BottomSettle()

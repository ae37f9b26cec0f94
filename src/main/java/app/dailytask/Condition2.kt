/*
 * Runs one of four sequences for DailyTaskViewModel, picked by caseId: endless store-driven task
 * refreshes, a reward sound then ShowReward, a tips show-and-dismiss cycle, or a delayed
 * TaskReceived; dispatchIntent routes each intent.
 */
package app.dailytask

import app.dailytask.data.TaskTipsEvent
import app.dailytask.state.ShowReward
import app.dailytask.state.ShowTips
import app.dailytask.state.TaskReceived
import dailytask.state.TipsDismiss
import app.imageshare.FeedbackType
import app.imageshare.SoundPlayer
import app.startup3.AppStore
import kotlinx.coroutines.delay

class Condition2(
    private val owner: DailyTaskViewModel,
    private val caseId: Int,
) {
    suspend operator fun invoke() {
        when (caseId) {
            0 -> {
                // Never returns: keeps the task list in sync with the store.
                AppStore.stateFlow.collect { owner.refreshTasks() }
            }

            1 -> {
                SoundPlayer.play(FeedbackType.Reward, 1.0f, 1.0f)
                // Lets the sound start before the reward layer appears.
                delay(500)
                owner.dispatchIntent(ShowReward)
            }

            2 -> {
                delay(1000)
                owner.dispatchIntent(ShowTips)
                // Tips stay up three seconds before TipsDismiss clears taskTipsType.
                delay(3000)
                owner.dispatchIntent(TipsDismiss(TaskTipsEvent.TipsUpdated))
            }

            else -> {
                // Any caseId besides 0, 1 and 2 ends here, such as 3 or -1.
                delay(1000)
                owner.dispatchIntent(TaskReceived)
            }
        }
    }
}

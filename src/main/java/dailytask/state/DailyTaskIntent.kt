// Written from its callers: the intent EventCollector case 5 sends DailyTaskViewModel when the app comes back
// to the foreground (no file of the first commit holds it). The view model's init work (refreshTasks, then
// showTaskTipsIfNeeded) is what an Init repeats: dispatchIntent runs DailyTaskActionHandler's Start and Refresh.
package dailytask.state

import app.mvi.UiIntent

object DailyTaskIntent {
    object Init : UiIntent()

    // DailyTaskAction.java's three intents (no file of the first commit holds them; their builder, the home top bar's
    // PuzzleScreenComposeLambda, is not in the build). dispatchIntent runs them through DailyTaskActionHandler:
    // by shape Progress is its TaskEvent.Progress(reset); by the analytics names Claim is the reward claim (its Reward)
    // and Click the daily-task button click (its ClaimAll, which opens the task sheet).
    /** Variant 0: the task progress, with reset = false. */
    data class Progress(val reset: Boolean) : UiIntent()

    /** Variant 1 (logged as daily_task_claim). */
    object Claim : UiIntent()

    /** Variant 2 and others (logged as daily_task_click). */
    object Click : UiIntent()
}

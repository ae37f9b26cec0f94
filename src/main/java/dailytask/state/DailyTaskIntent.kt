// Written for the start cluster: the intent EventCollector case 5 sends DailyTaskViewModel when the app comes back
// to the foreground (no file of the first commit holds it). The view model's init work (refreshTasks, then
// showTaskTipsIfNeeded) is what an Init would repeat; its dispatchIntent has no branch for it yet (lead's note).
package dailytask.state

import app.mvi.UiIntent

object DailyTaskIntent {
    object Init : UiIntent()

    // DailyTaskAction.java's three intents (J1; no file of the first commit holds them; their builder, the home top bar's
    // PuzzleScreenComposeLambda, is not in the cluster). dispatchIntent has no branch for them yet (see J1-status.md):
    // by shape they are DailyTaskActionHandler's TaskEvent.Progress(reset), and, by the analytics names, the reward claim
    // and the daily-task button click.
    /** Variant 0: the task progress, with reset = false. */
    data class Progress(val reset: Boolean) : UiIntent()

    /** Variant 1 (logged as daily_task_claim). */
    object Claim : UiIntent()

    /** Variant 2 and others (logged as daily_task_click). */
    object Click : UiIntent()
}

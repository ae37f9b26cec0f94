// Written for the start cluster: the intents DailyTaskScreen sends its view model (Start when the screen enters,
// Reward from the dialog's claim button, Refresh 500 ms after a reward is handed out). No file of the first commit
// holds them; DailyTaskActionHandler (not in the cluster) shows what each does: Start loads the tasks, Reward marks
// today's reward claimed, Refresh shows the task tips when due. DailyTaskViewModel.dispatchIntent has no branch for
// them yet (lead's decision, requests.tsv), as for DailyTaskIntent.
package dailytask.state

import app.mvi.UiIntent

sealed class TaskEvent : UiIntent() {
    object Start : TaskEvent()
    object Reward : TaskEvent()
    object Refresh : TaskEvent()
}

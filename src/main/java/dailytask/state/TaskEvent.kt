// Written from its callers: the intents DailyTaskScreen sends its view model (Start when the screen enters,
// Reward from the dialog's claim button, Refresh 500 ms after a reward is handed out). No file of the first commit
// holds them; DailyTaskActionHandler does what each says: Start loads the tasks, Reward marks
// today's reward claimed, Refresh shows the task tips when due. DailyTaskViewModel.dispatchIntent hands every TaskEvent
// to it.
package dailytask.state

import app.mvi.UiIntent

sealed class TaskEvent : UiIntent() {
    object Start : TaskEvent()
    object Reward : TaskEvent()
    object Refresh : TaskEvent()

    // DailyTaskActionHandler's other cases (their shapes are the handler's): Progress(reset) is
    // DailyTaskIntent.Progress, ClaimAll (sends TaskClaimEvent, which opens the task sheet) the daily-task
    // button's click, ClickAll (sends TaskReward) the reward layer.
    data class Progress(val reset: Boolean) : TaskEvent()
    object Claim : TaskEvent()
    data class TipsDismiss(val type: dailytaskstate.DialogType) : TaskEvent()
    object Finish : TaskEvent()
    object ClaimAll : TaskEvent()
    object ClickAll : TaskEvent()
}

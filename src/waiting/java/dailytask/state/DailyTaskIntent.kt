// Written for the start cluster: the intent EventCollector case 5 sends DailyTaskViewModel when the app comes back
// to the foreground (no file of the first commit holds it). The view model's init work (refreshTasks, then
// showTaskTipsIfNeeded) is what an Init would repeat; its dispatchIntent has no branch for it yet (lead's note).
package dailytask.state

import app.mvi.UiIntent

object DailyTaskIntent {
    object Init : UiIntent()
}

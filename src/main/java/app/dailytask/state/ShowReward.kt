// Written from its callers: the intent app.dailytask.Condition2 (case 1) sends half a second after the reward sound; no file of
// the first commit holds it. DailyTaskViewModel.dispatchIntent runs it as DailyTaskActionHandler's ClickAll, which
// sends TaskReward and so shows the reward layer.
package app.dailytask.state

import app.mvi.UiIntent

object ShowReward : UiIntent()

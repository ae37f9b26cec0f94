// Written from its callers: the intent app.dailytask.Condition2 (cases 3 and up) sends after one second; no file of the first
// commit holds it. DailyTaskViewModel.dispatchIntent runs it as DailyTaskActionHandler's Progress(reset = true): the
// tasks whose progress moved are shown in the expanded dialog [low: a reading from the handler's cases].
package app.dailytask.state

import app.mvi.UiIntent

object TaskReceived : UiIntent()

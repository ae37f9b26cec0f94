// Written from its callers: DailyTaskScreen sends its intents through handleIntent; the view model's one intent
// entry is dispatchIntent (as DailyTaskAction.java's, EventCollector's and Condition2's sends go).
package app.dailytask

import app.mvi.UiIntent

fun DailyTaskViewModel.handleIntent(intent: UiIntent) = dispatchIntent(intent)

// Written from its callers: dailytask.state.TaskReward's payload and UiEventCollector's / RewardDialogKt's
// RewardData are the reward TriggerMode receives (app.dailytask.model.DailyTaskState): one class, two names here.
package reward

typealias DailyTaskState = app.dailytask.model.DailyTaskState

typealias RewardData = app.dailytask.model.DailyTaskState

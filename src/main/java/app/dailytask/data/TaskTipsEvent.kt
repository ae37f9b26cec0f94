// Written from its callers: app.dailytask.Condition2 (case 2) dismisses the "tasks updated" tip as TaskTipsEvent.TipsUpdated,
// the tip kind dailytask.state.TipsDismiss carries: tips.TaskTipsType under the name that caller uses.
package app.dailytask.data

typealias TaskTipsEvent = tips.TaskTipsType

// Written from its callers: app.dailytask.StateUpdateLambda (ids other than 0) dismisses a tip of this kind through
// dailytask.state.TipsDismiss, whose kind is tips.TaskTipsType: the same class under the name that caller uses.
package tasks

typealias TipsType = tips.TaskTipsType

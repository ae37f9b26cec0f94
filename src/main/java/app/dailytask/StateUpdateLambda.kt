/*
 * Either rebuilds daily task state or dismisses a tip, depending on `id`. Id 0 returns a copy with
 * the flags refreshed from `DailyTaskManager`, the owner's `tipsState`, and a new list copied from
 * `owner.taskList`. Any other id falls through, treats the argument as a `TipsType`, dispatches
 * `TipsDismiss` and returns `Unit`.
 */
package app.dailytask

import dailytask.state.DailyTaskUiState
import dailytask.state.TipsDismiss

import NorsaLor.DailyTaskManager
import tasks.TipsType

class StateUpdateLambda(
    val owner: DailyTaskViewModel,
    val id: Int
) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (id) {
            0 -> {
                val old = p1 as DailyTaskUiState
                val isFinished = DailyTaskManager.isTodayFinished()
                val isClaimed = DailyTaskManager.isTodayClaimed()
                return old.copy(
                    taskFinished = isFinished,
                    taskClaimed = isClaimed,
                    taskRewardType = owner.tipsState,
                    taskList = synchronized(owner.taskList) { owner.taskList.toList() },
                )
            }
        }

        val realT = p1 as TipsType
        owner.dispatchIntent(TipsDismiss(realT))
        return Unit
    }
}

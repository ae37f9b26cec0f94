package app.dailytask

import NorsaLor.DailyTaskManager
import rewards.RewardType
import tips.TaskTipsType
import dailytask.state.DailyTaskUiState
import app.dailytask.state.ShowTips
import dailytask.state.TipsDismiss
import QuataNix.DailyTask
import app.marker.UiStateViewModel
import app.mvi.UiIntent
import com.moloco.sdk.internal.publisher.isToday

/**
 * taskList is only changed under its own lock. The UI state always gets a copy of it.
 */
class DailyTaskViewModel : UiStateViewModel<DailyTaskUiState>() {
    val taskList = ArrayList<DailyTask>()
    var tipsState: RewardType = RewardType.Tips

    init {
        launchSafely {
            refreshTasks()
            showTaskTipsIfNeeded()
        }
    }

    override fun initialState() = DailyTaskUiState(false, false, null, emptyList(), RewardType.Tips)

    fun dispatchIntent(intent: UiIntent) {
        launchSafely {
            // Intents other than ShowTips and TipsDismiss are ignored.
            when (intent) {
                ShowTips -> {
                    updateState { it.copy(taskTipsType = TaskTipsType.TipsUpdated) }
                }

                is TipsDismiss -> {
                    updateState { it.copy(taskTipsType = null) }
                }
            }
        }
    }

    // Shown once per task day, and only when all of today's tasks are finished.
    fun showTaskFinishedIfNeeded() {
        // When the date check fails, the dialog shows even if the flag is set. The flag is written
        // before the update, so a repeat call while the check passes does nothing.
        if ((!isToday(DailyTaskManager.todayTime) || !DailyTaskManager.prefs.getBoolean("daily_task_today_task_finished_showed", false)) && DailyTaskManager.isTodayFinished) {
            DailyTaskManager.prefs.putBoolean("daily_task_today_task_finished_showed", true)
            updateState { it.copy(taskTipsType = TaskTipsType.TipsFinished) }
        }
    }

    // Shown once per task day.
    private fun showTaskTipsIfNeeded() {
        if (!isToday(DailyTaskManager.todayTime) || !DailyTaskManager.prefs.getBoolean("daily_task_today_task_tips_showed", false)) {
            DailyTaskManager.prefs.putBoolean("daily_task_today_task_tips_showed", true)
            updateState { it.copy(taskTipsType = TaskTipsType.TipsUpdated) }
        }
    }

    internal fun refreshTasks() {
        synchronized(taskList) {
            taskList.clear()
            taskList.addAll(DailyTaskManager.todayTasks)

            var isAllFinished = true
            for (task in taskList) {
                task.status = task.getProgress()
                // A task counts as claimed whenever its target is reached.
                task.claimed = task.isTargetReached()
                if (!task.isTargetReached()) isAllFinished = false
            }
            tipsState = DailyTaskManager.todayRewardType
            // Once the manager reports today finished, this refresh no longer overwrites the
            // stored flag.
            if (!DailyTaskManager.isTodayFinished) {
                DailyTaskManager.prefs.putBoolean("daily_task_today_finished", isAllFinished)
            }
            // A copy is passed so the state is unaffected when the next refresh clears taskList.
            updateState { it.copy(taskList = taskList.toList(), taskRewardType = tipsState) }
        }

    }
}

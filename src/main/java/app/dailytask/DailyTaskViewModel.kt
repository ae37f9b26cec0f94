package app.dailytask

import NorsaLor.DailyTaskManager
import app.dailytask.model.TaskRewardItem
import dailytask.state.DailyTaskUiState
import app.dailytask.state.ShowTips
import dailytask.state.TipsDismiss
import QuataNix.DailyTask
import app.marker.UiStateViewModel
import app.mvi.UiIntent
import com.moloco.sdk.internal.publisher.il1I1IlL11_2

/**
 * taskList is only changed under its own lock. The UI state always gets a copy of it.
 */
class DailyTaskViewModel : UiStateViewModel<DailyTaskUiState>() {
    val taskList = ArrayList<DailyTask>()
    var tipsState: TaskRewardItem = TaskRewardItem.Tips

    init {
        launchSafely {
            refreshTasks()
            showTaskTipsIfNeeded()
        }
    }

    override fun initialState() = DailyTaskUiState(false, false, null, emptyList(), TaskRewardItem.Tips)

    fun dispatchIntent(intent: UiIntent) {
        launchSafely {
            // Intents other than ShowTips and TipsDismiss are ignored.
            when (intent) {
                ShowTips -> {
                    updateState { it.copy(showTipsState = true) }
                }

                is TipsDismiss -> {
                    updateState { it.copy(showTipsState = false) }
                }
            }
        }
    }

    // Shown once per task day, and only when all of today's tasks are finished.
    fun showTaskFinishedIfNeeded() {
        // When the date check fails, the dialog shows even if the flag is set. The flag is written
        // before the update, so a repeat call while the check passes does nothing.
        if ((!il1I1IlL11_2.Iililli1lI(DailyTaskManager.getTaskDate()) || !DailyTaskManager.getPrefs().getBoolean("daily_task_today_task_finished_showed", false)) && DailyTaskManager.isTodayFinished()) {
            DailyTaskManager.getPrefs().putBoolean("daily_task_today_task_finished_showed", true)
            updateState { it.copy(showFinishedState = true) }
        }
    }

    // Shown once per task day.
    private fun showTaskTipsIfNeeded() {
        if (!il1I1IlL11_2.Iililli1lI(DailyTaskManager.getTaskDate()) || !DailyTaskManager.getPrefs().getBoolean("daily_task_today_task_tips_showed", false)) {
            DailyTaskManager.getPrefs().putBoolean("daily_task_today_task_tips_showed", true)
            updateState { it.copy(showTipsState = true) }
        }
    }

    internal fun refreshTasks() {
        synchronized(taskList) {
            taskList.clear()
            taskList.addAll(DailyTaskManager.getTodayTasks())

            var isAllFinished = true
            for (task in taskList) {
                task.progress = task.calculateProgress()
                // A task counts as claimed whenever its target is reached.
                task.isClaimed = task.isTargetReached()
                if (!task.isTargetReached()) isAllFinished = false
            }
            tipsState = DailyTaskManager.getTodayRewardType()
            // Once the manager reports today finished, this refresh no longer overwrites the
            // stored flag.
            if (!DailyTaskManager.isTodayFinished()) {
                DailyTaskManager.getPrefs().putBoolean("daily_task_today_finished", isAllFinished)
            }
            // A copy is passed so the state is unaffected when the next refresh clears taskList.
            updateState { it.copy(tasks = taskList.toList(), rewardType = tipsState) }
        }

    }
}

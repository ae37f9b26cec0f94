package app.dailytask

import NorsaLor.DailyTaskManager
import app.marker.StateViewModel
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import rewards.RewardType
import tips.TaskTipsType
import dailytask.state.DailyTaskUiState
import app.dailytask.state.ShowTips
import app.dailytask.state.ShowReward
import app.dailytask.state.TaskReceived
import dailytask.state.TipsDismiss
import QuataNix.DailyTask
import app.marker.UiStateViewModel
import app.mvi.UiIntent
import com.moloco.sdk.internal.publisher.isToday
import dailytask.state.DailyTaskIntent
import dailytask.state.TaskEvent
import reward.TaskRewardItem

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
            // ShowTips and TipsDismiss are handled here; the daily-task intents go through DailyTaskActionHandler.
            when (intent) {
                ShowTips -> {
                    updateState { it.copy(taskTipsType = TaskTipsType.TipsUpdated) }
                }

                is TipsDismiss -> {
                    updateState { it.copy(taskTipsType = null) }
                }

                is TaskEvent -> DailyTaskActionHandler(intent, this@DailyTaskViewModel).handle()

                // DailyTaskAction's intents: variant 0 is the handler's Progress(reset), the claim
                // (daily_task_claim) its Reward, the daily-task button (daily_task_click) its ClaimAll,
                // which opens the task sheet. Init (back from the background) repeats the init work.
                is DailyTaskIntent.Progress -> DailyTaskActionHandler(TaskEvent.Progress(intent.reset), this@DailyTaskViewModel).handle()
                DailyTaskIntent.Claim -> DailyTaskActionHandler(TaskEvent.Reward, this@DailyTaskViewModel).handle()
                DailyTaskIntent.Click -> DailyTaskActionHandler(TaskEvent.ClaimAll, this@DailyTaskViewModel).handle()
                // Condition2's sends: ShowReward shows the reward layer (ClickAll), TaskReceived the moved
                // tasks (Progress with reset).
                ShowReward -> DailyTaskActionHandler(TaskEvent.ClickAll, this@DailyTaskViewModel).handle()
                TaskReceived -> DailyTaskActionHandler(TaskEvent.Progress(true), this@DailyTaskViewModel).handle()
                DailyTaskIntent.Init -> {
                    DailyTaskActionHandler(TaskEvent.Start, this@DailyTaskViewModel).handle()
                    DailyTaskActionHandler(TaskEvent.Refresh, this@DailyTaskViewModel).handle()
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
    fun showTaskTipsIfNeeded() {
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

    // DailyTaskActionHandler's Start: the task list as refreshTasks builds it, and today's finished/claimed
    // flags from the manager (as StateUpdateLambda 0 and ConverterDispatch 3 copy them into the state).
    fun loadTasks() {
        refreshTasks()
        updateState { it.copy(taskFinished = DailyTaskManager.isTodayFinished, taskClaimed = DailyTaskManager.isTodayClaimed) }
    }

    // Today's reward, which ClickAll hands to the reward layer: the day's reward kind; no file holds the
    // amount, so it is a single item [low: amount unknown].
    val rewards: TaskRewardItem
        get() = TaskRewardItem(tipsState, 1)
}

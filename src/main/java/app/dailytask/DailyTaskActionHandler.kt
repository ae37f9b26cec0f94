/*
 * Turns each daily-task event into work on DailyTaskViewModel and on the day's flags kept by
 * DailyTaskManager. An instance carries one event, and handle() acts on it. The Progress and Claim
 * events both can mark the day finished, and Reward records the day's claim once. The remaining
 * events forward to view-model helpers or emit UI events that the screen turns into dialogs.
 */
package app.dailytask

import app.analytics2.AnalyticsFacade as AnalyticsLogger
import android.os.Bundle
import dailytask.state.TaskEvent
import QuataNix.DailyTask
import NorsaLor.DailyTaskManager
import dailytaskstate.DialogType
import dailytask.state.TaskClaimEvent
import dailytask.state.TaskProgress
import dailytask.state.TaskReward
import reward.RewardData

class DailyTaskActionHandler(
    private val action: TaskEvent,
    private val viewModel: DailyTaskViewModel
) {
    fun handle() {
        when (action) {
            TaskEvent.Start -> {
                viewModel.launchSafely {
                    viewModel.loadTasks()
                }
            }

            is TaskEvent.Progress -> {
                // With reset set, tasks whose progress differs from savedProgress are collected
                // and the baseline stays put. Without it, the current progress becomes the new
                // baseline, so changes pile up across reset events until the next plain one.
                val isClaim = action.reset

                val triggeredEvent = mutableListOf<DailyTask>()
                // Drops to false at the first task below target. With an empty list it stays true,
                // so the day-finished branch below still runs.
                var allfin = true
                viewModel.taskList.let { taskList ->
                    taskList.forEach { task ->
                        if (isClaim) {
                            if (task.savedProgress != task.getProgress()) {
                                triggeredEvent.add(task)
                            }
                        } else {
                            task.savedProgress = task.getProgress()
                        }
                        if (!task.isTargetReached()) {
                            allfin = false
                            return@forEach
                        }

                        // Report completion only when the stored reached flag changes
                        if (task.claimed != task.isTargetReached().also { task.claimed = it }) {
                            // The left side is read before also() writes. With claimed false and
                            // target reached, this logs once and stores true; the next Progress
                            // compares true with true and stays quiet.
                            AnalyticsLogger.logAnalysis("daily_task_complete", Bundle().apply {
                                putString("type", task.title)
                            })
                        }
                    }
                }
                if (isClaim && triggeredEvent.isNotEmpty()) {
                    // The changed tasks are copied into an ArrayList<Any>; DailyTaskContent
                    // filters them back to DailyTask.
                    viewModel.sendUiEvent(TaskProgress(ArrayList<Any>(triggeredEvent)))
                }
                // isTodayFinished keeps this to once a day. The writes mark the day finished,
                // reopen the claim and clear the shown flag, and the state mirrors them before
                // showTaskFinishedIfNeeded runs.
                if (allfin && !DailyTaskManager.isTodayFinished()) {
                    DailyTaskManager.getPrefs()
                        .putBoolean("daily_task_today_finished", true)
                    DailyTaskManager.getPrefs()
                        .putBoolean("daily_task_today_claimed", false)
                    DailyTaskManager.getPrefs()
                        .putBoolean("daily_task_today_task_finished_showed", false)
                    viewModel.updateState { it.copy(taskFinished = true, taskClaimed = false) }
                    viewModel.showTaskFinishedIfNeeded()
                    AnalyticsLogger.logAnalysisWithoutBundle("daily_task_all_complete")
                }
            }

            TaskEvent.Claim -> {
                // When the day is already finished in prefs, only the UI is synced. Otherwise this
                // repeats Progress's three writes, without analytics or the finished prompt.
                if (!viewModel.stateFlow.value.taskFinished) {
                    if (DailyTaskManager.isTodayFinished()) {
                        viewModel.updateState { it.copy(taskFinished = true) }
                    } else {
                        // all() is true on an empty list, so having no tasks counts as all
                        // reached.
                        val allReached = synchronized(viewModel.taskList) {
                            viewModel.taskList.all { it.isTargetReached() }
                        }
                        if (allReached) {
                            DailyTaskManager.getPrefs()
                                .putBoolean("daily_task_today_finished", true)
                            DailyTaskManager.getPrefs()
                                .putBoolean("daily_task_today_claimed", false)
                            DailyTaskManager.getPrefs()
                                .putBoolean("daily_task_today_task_finished_showed", false)
                            viewModel.updateState { it.copy(taskFinished = true, taskClaimed = false) }
                        }
                    }
                }
            }

            is TaskEvent.TipsDismiss -> {
                when (action.type) {
                    DialogType.REWARD -> {
                        DailyTaskManager.getPrefs()
                            .putBoolean("daily_task_today_task_tips_showed", true)
                        viewModel.updateState { it.copy(taskClaimed = false) }
                    }

                    DialogType.FINISH -> {
                        DailyTaskManager.getPrefs()
                            .putBoolean("daily_task_today_task_tips_showed", true)
                        viewModel.updateState { it.copy(taskFinished = true) }
                    }
                }
            }

            TaskEvent.Refresh -> {
                viewModel.showTaskTipsIfNeeded()
            }

            TaskEvent.Finish -> {
                viewModel.showTaskFinishedIfNeeded()
            }

            TaskEvent.Reward -> {
                // The claimed flag written here blocks later increments, so two Rewards on a
                // finished day raise claimedCount once.
                if (DailyTaskManager.isTodayFinished()
                    && !DailyTaskManager.isTodayClaimed()) {
                    DailyTaskManager.claimedCount++
                    DailyTaskManager.getPrefs()
                        .putBoolean("daily_task_today_claimed", true)
                }
                // Set even when the day isn't finished or was already claimed.
                viewModel.updateState { it.copy(taskClaimed = true) }
            }

            TaskEvent.ClaimAll -> {
                viewModel.sendUiEvent(TaskClaimEvent)
            }

            TaskEvent.ClickAll -> {
                // DailyTaskContent stores this in the reward-stage state and opens the reward
                // layer.
                viewModel.sendUiEvent(TaskReward(RewardData(viewModel.rewards)))
            }
        }
    }
}

/*
 * Builds the daily-task screen from view models scoped to the hosting activity, so they are shared
 * with anything else in that activity. The screen owns the dialog flags and the expanded task list
 * as remembered state. DailyTaskContent collects the view model's UI events and flips those flags,
 * and the dialogs read them back. The screen sends Start on entry. dispatchTaskAction plays a
 * reward's gain animation, then sends Refresh after a short delay.
 */
package app.dailytask

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import app.game.events.DailyTaskAction
import dailytaskdialog.ShowTaskDialog
import dailytaskdialog.TaskExpandedContent
import dailytaskdialog.showRewardDialog

import dailytask.state.TaskEvent
import QuataNix.DailyTask
import dailytask.state.TaskClaimEvent
import dailytask.state.TaskProgress
import dailytask.state.TaskReward
import app.gems.GemScene as GemAnchor
import gems.GemAmount as GemPosition
import gems.splitGems
import garriria.GainShowEvent
import app.hints.HintViewModel
import app.gain.GainShowData
import app.auth.ui.SessionViewModel
import reward.TaskRewardItem
import garriria.Alignment2 as TipsAnchor
import garriria.GarriRiaData
import garriria.GarriRiaRegistry
import app.dailytask.model.DailyTaskState
import rewards.RewardType

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun DailyTaskContent(
    scope: CoroutineScope,
    viewModel: DailyTaskViewModel,
    showDialog: MutableState<Boolean>,
    showRewardDialog: MutableState<Boolean>,
    showRewardStageDialog: MutableState<DailyTaskState?>,
    showExpandedDialog: MutableState<Boolean>,
    taskList: SnapshotStateList<DailyTask>
) {
    // Keyed on Unit, so one collector runs for as long as the content stays composed, not once per
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.uiEvents.collect { event ->
            when (event) {
                is TaskProgress -> {
                    // Replaced in place rather than reassigned, because TaskExpandedContent holds
                    // this same SnapshotStateList. The dialog flag is set only after the list is
                    // filled.
                    taskList.clear()
                    taskList.addAll(event.taskList.filterIsInstance<DailyTask>())
                    showExpandedDialog.value = true
                }

                is TaskReward -> { showRewardStageDialog.value = event.rewardData; showRewardDialog.value = true }
                is TaskClaimEvent -> showDialog.value = true
            }
        }
    }
}

@Composable
fun DailyTaskScreen() {
    val scope = rememberCoroutineScope()
    // The cast requires hosting in a ComponentActivity and throws otherwise; the same cast repeats
    // for the next two view models.
    val viewModel: DailyTaskViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val state by viewModel.stateFlow.collectAsStateWithLifecycle()
    val hintViewModel: HintViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val sessionViewModel: SessionViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val showDialog = remember { mutableStateOf(false) }
    val showRewardDialog = remember { mutableStateOf(false) }
    val showRewardStageDialog = remember { mutableStateOf<DailyTaskState?>(null) }
    val showExpandedDialog = remember { mutableStateOf(false) }

    // remember keeps the list across recompositions, so every update has to go through the list's
    // own methods.
    val taskList = remember {  mutableStateListOf<DailyTask>() }

    DailyTaskContent(
        scope = scope,
        viewModel = viewModel,
        showDialog = showDialog,
        showRewardDialog = showRewardDialog,
        showRewardStageDialog = showRewardStageDialog,
        showExpandedDialog = showExpandedDialog,
        taskList = taskList
    )

    TaskExpandedContent(showExpandedDialog, taskList)

    // The reward layer hands the shown reward to its buttons: TriggerMode 0 (claim x2) shows a rewarded ad first,
    // TriggerMode 1 (claim) hands the reward out at once; both close the layer and call dispatchTaskAction.
    showRewardDialog(
        showDialog = showRewardDialog,
        showRewardStageDialog = showRewardStageDialog,
        onClaimedEvent = TriggerMode(scope, viewModel, hintViewModel, sessionViewModel, showRewardDialog, 0),
        onRewardClain = TriggerMode(scope, viewModel, hintViewModel, sessionViewModel, showRewardDialog, 1)
    )

    // These come from the collected state, so each stateFlow emission recomposes the sheet with
    // fresh values.
    val taskListItem = state.taskList
    val finishedTask = state.taskFinished
    val claimedTask = state.taskClaimed

    // onShowReward sends Reward first, so the claim flags and taskClaimed are written before the
    // sheet closes.
    ShowTaskDialog(
        show = showDialog,
        list = taskListItem,
        isFinished = finishedTask,
        isClaimed = claimedTask,
        onShowReward = {
            viewModel.handleIntent(TaskEvent.Reward)
            // The claim closes the sheet; the reward sound, then the reward layer (Condition2 case 1: ShowReward).
            showDialog.value = false
            scope.launch { Condition2(viewModel, 1)() }
        }
    )

    // Keyed on the activity-scoped view model, so Start, and with it loadTasks, runs again each
    // time this screen re-enters composition.
    LaunchedEffect(viewModel) {
        viewModel.handleIntent(TaskEvent.Start)
    }
}

/**
 * A tips reward starts the hint gain animation, and a gems reward starts the gem gain
 * animation. tipsBranch is the amount split into the flying items; scene is their hide delay.
 */
fun dispatchTaskAction(
    scope: CoroutineScope,
    viewModel: DailyTaskViewModel,
    hintViewModel: HintViewModel,
    sessionViewModel: SessionViewModel,
    gameDaily: TaskRewardItem,
    tipsBranch: Int,
    scene: Long
) {
    // Any type other than Tips, not only gems, takes the gem branch.
    if (gameDaily.type == RewardType.Tips) {
        val garriRiaData = GarriRiaData(
            toScene = TipsAnchor.TopEnd,
            itemList = GarriRiaRegistry.splitIntoItems(tipsBranch),
            delayHideTime = scene
        )
        hintViewModel.handleIntent(GainShowEvent(garriRiaData))
    } else {
        val rewardGainData = GemPosition(
            fromScene = GemAnchor.ScreenCenter,
            toScene = GemAnchor.LibraryGems,
            itemList = splitGems(tipsBranch),
            delayHideTime = scene
        )
        sessionViewModel.handleIntent(GainShowData(rewardGainData))
    }

    // Runs on the caller's scope: if that scope is cancelled within the 500 ms, Refresh is never
    // sent, and showTaskTipsIfNeeded does not run.
    scope.launch {
        delay(500)
        viewModel.handleIntent(TaskEvent.Refresh)
    }
}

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

import dailytaskdialog.ShowTaskDialog
import dailytaskdialog.TaskExpandedContent
import dailytaskdialog.showRewardDialog

import dailytask.state.TaskEvent
import QuataNix.DailyTask
import dailytask.state.TaskClaimEvent
import dailytask.state.TaskProgress
import dailytask.state.TaskReward
import gemgain.GemAnchor
import gemgain.GemPosition
import gemgain.GemPositionRegistry
import hintaction.HintsAction
import app.hints.HintViewModel
import rewardaction.RewardAction
import app.auth.ui.SessionViewModel
import app.game.events.DailyTaskAction
import garriria.TipsAnchor
import garriria.GarriRiaData
import garriria.GarriRiaRegistry

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Keyed on Unit, so collection starts once per composition entry and is not restarted on
 * recomposition.
 */
@Composable
fun DailyTaskContent(
    scope: CoroutineScope,
    viewModel: DailyTaskViewModel,
    showDialog: MutableState<Boolean>,
    showRewardDialog: MutableState<Boolean>,
    showRewardStageDialog: MutableState<Int?>,
    showExpandedDialog: MutableState<Boolean>,
    taskList: SnapshotStateList<DailyTask>
) {
    LaunchedEffect(Unit) {
        viewModel.uiEvent.collect { event ->
            when (event) {
                is TaskProgress -> {
                    // Replaced rather than appended, so the expanded dialog lists only the tasks
                    // from the latest TaskProgress.
                    taskList.clear()
                    taskList.addAll(event.tasks)
                    showExpandedDialog.value = true
                }

                is TaskReward -> showRewardDialog.value = true
                is TaskClaimEvent -> showDialog.value = true
            }
        }
    }
}

@Composable
fun DailyTaskScreen() {
    val scope = rememberCoroutineScope()
    // These view models are scoped to the activity and shared with other screens in it. The cast
    // throws if no ComponentActivity is present.
    val viewModel: DailyTaskViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val state by viewModel.state.collectAsStateWithLifecycle()
    val hintViewModel: HintViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val sessionViewModel: SessionViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val showDialog = remember { mutableStateOf(false) }
    val showRewardDialog = remember { mutableStateOf(false) }
    val showRewardStageDialog = remember { mutableStateOf<Int?>(null) }
    val showExpandedDialog = remember { mutableStateOf(false) }

    // Kept across recompositions and filled only from TaskProgress events.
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

    // Both callbacks close the dialog and dispatch the chosen action. The only difference is
    // tipsBranch, 1 for a claim and 2 for a reward claim.
    showRewardDialog(
        showDialog = showRewardDialog,
        showRewardStageDialog = showRewardStageDialog,
        onClaimedEvent = {
            showRewardDialog.value = false
            dispatchTaskAction(
                scope = scope,
                viewModel = viewModel,
                hintViewModel = hintViewModel,
                sessionViewModel = sessionViewModel,
                gameDaily = it,
                tipsBranch = 1,
                scene = 0L
            )
        },
        onRewardClain = {
            showRewardDialog.value = false
            dispatchTaskAction(
                scope = scope,
                viewModel = viewModel,
                hintViewModel = hintViewModel,
                sessionViewModel = sessionViewModel,
                gameDaily = it,
                tipsBranch = 2,
                scene = 0L
            )
        }
    )

    val taskListItem = state.taskList
    val finishedTask = state.taskFinished
    val claimedTask = state.taskClaimed

    ShowTaskDialog(
        show = showDialog,
        list = taskListItem,
        isFinished = finishedTask,
        isClaimed = claimedTask,
        onShowReward = {
            viewModel.handleIntent(TaskEvent.Reward)
        }
    )

    // Start runs when the screen enters composition and again if a different view model instance
    // is supplied.
    LaunchedEffect(viewModel) {
        viewModel.handleIntent(TaskEvent.Start)
    }
}

/**
 * DailyTaskAction.Tips starts the hint gain animation, and every other action starts the gem gain
 * animation. tipsBranch is passed on as the item split count key.
 */
fun dispatchTaskAction(
    scope: CoroutineScope,
    viewModel: DailyTaskViewModel,
    hintViewModel: HintViewModel,
    sessionViewModel: SessionViewModel,
    gameDaily: DailyTaskAction,
    tipsBranch: Int,
    scene: Long
) {
    if (gameDaily == DailyTaskAction.Tips) {
        val garriRiaData = GarriRiaData(
            startPos = TipsAnchor.TopEnd,
            items = GarriRiaRegistry.splitIntoItems(tipsBranch),
            sceneId = scene
        )
        hintViewModel.handleIntent(HintsAction.GainShowData(garriRiaData))
    } else {
        val rewardGainData = GemPosition(
            startPos = GemAnchor.ScreenCenter,
            endPos = GemAnchor.LibraryGems,
            items = GemPositionRegistry.splitIntoItems(tipsBranch),
            sceneId = scene
        )
        sessionViewModel.handleIntent(RewardAction.GainShowData(rewardGainData))
    }

    // Refresh follows 500 ms later on the screen's remembered scope. It is cancelled if the screen
    // leaves composition first.
    scope.launch {
        delay(500)
        viewModel.handleIntent(TaskEvent.Refresh)
    }
}

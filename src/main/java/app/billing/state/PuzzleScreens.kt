/*
 * Builds the puzzle result screen from activity-scoped view models and a set of remembered dialog
 * states. PuzzleResultScreen creates the states, ObserveEffects starts long-running collectors
 * that write into them, and each dialog is composed from its flag and payload. Initialisation
 * status drives three things: clearing the loading overlay and flags, showing a finish hint, and
 * deciding whether to ask for confirmation.
 */
package app.billing.state

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.startup3.AppInitViewModel
import elbeNex.TaskStatus
import confirm.ConfirmDialog
import hint.FinishHintDialog
import app.jigsaw.actions.JigsawViewModel
import loading.LoadingDialog
import overlay.LoadingOverlay
import questiondata.QuestionDialogData
import questiondialog.QuestionDialog
import resultdata.FailureResult
import resultdata.ProgressInfo
import resultdata.SuccessResult
import resultdialog.FailureDialog
import resultdialog.SuccessDialog

/**
 * Both effects are keyed on Unit, so they start once when this enters composition, are not
 * restarted by recomposition, and are cancelled when it leaves.
 */
@Composable
fun ObserveEffects(
    viewModel: JigsawViewModel, initViewModel: AppInitViewModel, isBusy: MutableState<Boolean>, isLoading: MutableState<Boolean>, showSuccess: MutableState<Boolean>, successResult: MutableState<SuccessResult?>, showFailure: MutableState<Boolean>, failureResult: MutableState<FailureResult?>, showConfirm: MutableState<Boolean>, showShare: MutableState<Boolean>, shareData: MutableState<QuestionDialogData?>
) {
    // Routes the jigsaw view model's one-off events into the dialog states
    LaunchedEffect(Unit) {
        // collect suspends until the flow ends, which is why the init-state watcher needs its own
        // LaunchedEffect to run alongside it.
        viewModel.uiEvents.collect(
            PuzzleEventCollector(
                isLoading = isLoading,
                isBusy = isBusy,
                successResult = successResult,
                showSuccess = showSuccess,
                failureResult = failureResult,
                showFailure = showFailure,
                shareData = shareData,
                showShare = showShare
            )
        )
    }

    LaunchedEffect(Unit) {
        initViewModel.state.collect { initState ->
            if (initState.status == TaskStatus.Finished) {
                // Each Finished emission recomputes the flag and can set it to false, while
                // emissions with any other status leave it untouched.
                showConfirm.value = viewModel.shouldConfirm()
            }
        }
    }
}

@Composable
fun PuzzleResultScreen() {
    val scope = rememberCoroutineScope()
    // The cast throws when there is no current activity or it is not a ComponentActivity; using
    // the activity as owner shares these view models with anything else scoped to it.
    val initViewModel: AppInitViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val initState by initViewModel.state.collectAsStateWithLifecycle()

    val viewModel: JigsawViewModel = viewModel(viewModelStoreOwner = LocalActivity.current as ComponentActivity)
    val state by viewModel.state.collectAsStateWithLifecycle()

    // These two flags are set only by the loading event and the finish effect below, so the
    // loading dialog's callback is the other writer.
    val isLoading = remember { mutableStateOf(false) }
    val isBusy = remember { mutableStateOf(false) }
    val showSuccess = remember { mutableStateOf(false) }
    val successResult = remember { mutableStateOf<SuccessResult?>(null) }
    val showFailure = remember { mutableStateOf(false) }
    val failureResult = remember { mutableStateOf<FailureResult?>(null) }
    val overlayData = remember { mutableStateOf<ProgressInfo?>(null) }
    // The overlay starts visible, so it covers the screen from the first frame until
    // initialisation reports Finished.
    val showOverlay = remember { mutableStateOf(true) }
    val showConfirm = remember { mutableStateOf(false) }
    val showFinishHint = remember { mutableStateOf(false) }
    val shareData = remember { mutableStateOf<QuestionDialogData?>(null) }
    val showShare = remember { mutableStateOf(false) }

    // Used as the key of both effects below, so they rerun whenever the status moves into or out
    // of Finished.
    val isFinished = initState.status == TaskStatus.Finished

    // Once initialisation is finished, the loading overlay and loading flags are cleared
    LaunchedEffect(isFinished) {
        // For example, the status becoming Finished clears the overlay data and all three flags;
        // the status later leaving Finished restores none of them.
        if (isFinished) {
            overlayData.value = null
            showOverlay.value = false
            isLoading.value = false
            isBusy.value = false
        }
    }

    LaunchedEffect(isFinished) {
        // This effect sets only the hint flag, so closing the hint is left to the dialog.
        if (isFinished) showFinishHint.value = true
    }

    ObserveEffects(viewModel, initViewModel, isBusy, isLoading, showSuccess, successResult, showFailure, failureResult, showConfirm, showShare, shareData)

    LoadingDialog(isBusy, { isLoading.value = it })
    // Both callbacks feed events back into the view model, which may then reach the collector
    // again through its event flow.
    FailureDialog(showFailure, failureResult, { viewModel.sendUiEvent(it) }, { viewModel.sendUiEvent(it) })
    SuccessDialog(showSuccess, successResult, { successResult.value = it })
    LoadingOverlay(showOverlay, overlayData.value)
    ConfirmDialog(showConfirm, { viewModel.confirm() })
    // QuestionDialog and FinishHintDialog get empty callbacks, so their actions change only the
    // state they were handed.
    QuestionDialog(showShare, shareData, { })
    FinishHintDialog(showFinishHint, { })
}

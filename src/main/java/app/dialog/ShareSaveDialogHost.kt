// The complete screen's save and share, written from its callers: the complete screen's Save and Share
// (app/compose/lambdas/DetailLoadAction) hand JigsawViewModel a ShareSaveDialogAction for a watermarked picture, which it
// answers with a ShareSaveDialogEvent UI event; ShareSaveDialogKt's ShowShareSaveDialog(showDialog, dataState,
// confirmClick, removeWatermark) is the dialog, whose two callbacks are ShareCallback kinds 3 (the save or share itself)
// and 4 (the rewarded ad that removes the watermark); the ad's reward comes back as a RemoveWatermarkAction UI event
// (app/billing/state/RemoveWatermarkHandler), an intent only JigsawViewModel.handleIntent acts on; the save and share
// results come back as SaveResult and ShareResult, which the app's other collector of these events shows as toasts
// (app/billing/state/PuzzleEventCollector). No file of the first commit collects them on the complete screen, so this is
// the plainest host: the dialog's data is set before its show flag, the reward is handed back to the view model, and the
// results are toasted as that collector does. The complete screens show it: app/compose/lambdas/DetailHeader and, for a
// journey level (JourneyDetailAction sends the same intents), JourneyCompleteKt's JourneyCompleteScreen.
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.dialog.data.DialogData
import app.dialog.state.RemoveWatermarkAction
import app.dialog.state.SaveResult
import app.dialog.state.ShareResult
import app.dialog.state.ShareSaveDialogEvent
import app.jigsaw.actions.JigsawViewModel
import app.jigsaw.actions.ShareCallback
import config.ConfigValue
import res.R

/** The share/save dialog and the results of the complete screen's save and share. */
@Composable
fun ShareSaveDialogHost(viewModel: JigsawViewModel) {
    val showDialog = remember { mutableStateOf(false) }
    val dataState = remember { mutableStateOf<DialogData?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect {
            when (it) {
                is ShareSaveDialogEvent -> {
                    dataState.value = it.data
                    showDialog.value = true
                }
                is RemoveWatermarkAction -> viewModel.handleIntent(it)
                is SaveResult -> ConfigValue.showToast(if (it.success) R.string.save_image_success else R.string.save_image_fail)
                is ShareResult -> if (!it.success) ConfigValue.showToast(R.string.share_fail)
            }
        }
    }
    ShowShareSaveDialog(showDialog, dataState, ShareCallback(viewModel, 3), ShareCallback(viewModel, 4))
}

// The My tab's delete, written from its callers: a long press on a My tab picture or collection hands
// JigsawViewModel a DeleteDialogEvent (ShareCallback kinds 6 and 5), which it answers with a DeleteDialogRequest UI event;
// DeleteDialogs.kt's DeleteConfirmDialog(showDialog, dataState, onConfirmClick) is the dialog. No file of the first commit
// collects that request, so this is the plainest host: the entry is set before the show flag (as the app's other dialog
// collectors set a dialog's data first), and a confirm runs the entry's delete with its item (as the dialog bodies' confirm
// actions do, ALBEVIA.DispatchLambda 5). The My tab (app.puzzle.tabs.TipsPager) shows it.
package app.dialog

import androidx.activity.ComponentActivity
import androidx.activity.compose.LocalActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dialog.data.DialogEntry
import app.dialog.state.DeleteDialogRequest
import app.jigsaw.actions.JigsawViewModel

/** Shows the delete dialog the activity's JigsawViewModel asks for; Delete runs the entry's callback. */
@Composable
fun DeleteDialogHost() {
    val viewModel = viewModel<JigsawViewModel>(LocalActivity.current as ComponentActivity)
    val showDialog = remember { mutableStateOf(false) }
    val dataState = remember { mutableStateOf<DialogEntry?>(null) }
    LaunchedEffect(viewModel) {
        viewModel.uiEvents.collect {
            if (it is DeleteDialogRequest) {
                dataState.value = it.data
                showDialog.value = true
            }
        }
    }
    DeleteConfirmDialog(showDialog, dataState) { it.callback(it.item) }
}

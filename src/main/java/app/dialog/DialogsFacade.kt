// Written from its callers: the `Dialogs.Dialog(modifier =, showDialog =, dialogConfig =, onDismiss =, content =)` that
// ads/dialog/AdDialogs.kt calls (imported there as `app.dialog.DialogsFacade as Dialogs`: app/dialog/Dialogs.kt is a file of
// top-level functions whose JVM class is named Dialogs, which Kotlin code cannot import). The dialog is that file's Dialog,
// with this caller's names forwarded unchanged: showDialog is its `isDismissing` (the close request: false shows the content,
// true animates it out, then onDismiss runs).
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object DialogsFacade {

    @Composable
    fun Dialog(
        modifier: Modifier = Modifier,
        showDialog: Boolean,
        dialogConfig: DialogConfig,
        onDismiss: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        app.dialog.Dialog(modifier = modifier, isDismissing = showDialog, config = dialogConfig, onDismiss = onDismiss, content = content)
    }

    /**
     * The form app/background/InputFormComposables.kt (ConfirmDialog) calls: Dialog(loading =, config =, onDismissRequest =, content).
     * loading is the dialog's `isDismissing` close request as above (the caller keeps it false while the dialog is up).
     */
    @Composable
    fun Dialog(
        loading: Boolean,
        config: DialogConfig,
        onDismissRequest: () -> Unit,
        content: @Composable () -> Unit,
    ) {
        app.dialog.Dialog(isDismissing = loading, config = config, onDismiss = onDismissRequest, content = content)
    }
}

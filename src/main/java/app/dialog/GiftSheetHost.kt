// Written for app/update/VersionUpdateDialog.kt and app/compose/MatchingDialogs.kt, which import DialogConfig,
// DialogPlacement and Dialogs from app.dialog.GiftSheetHost (no file of the first commit holds that holder): the app's
// dialog (app/dialog/Dialogs.kt) under the names and call form they use, DialogConfig(placement) with no dismiss options.
package app.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object GiftSheetHost {
    class DialogConfig(val placement: app.dialog.DialogPlacement, val flags: Int = 0)

    object DialogPlacement {
        val CenterFade = app.dialog.DialogPlacement.CenterFade
    }

    object Dialogs {
        @Composable
        fun Dialog(
            modifier: Modifier = Modifier,
            isDismissing: Boolean,
            config: DialogConfig,
            onDismiss: () -> Unit,
            content: @Composable () -> Unit,
        ) {
            app.dialog.Dialog(modifier, isDismissing, app.dialog.DialogConfig(config.placement, config.flags), onDismiss, content)
        }
    }
}

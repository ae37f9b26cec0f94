// Written from its callers: the journey gift's share/save dialog body of ComposeLambda2 cases 8/9 (no file of the first commit holds ShareSaveDialog; its data and callbacks are JourneyShareSaveData and the gift save/share actions, ShareCallback 7/else, so the body is app/gift/ui/JourneyGiftDialogContent, laid out as HoldConfirmDialog does).
package app.dialog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.gift.ui.JourneyGiftDialogContent
import app.gift.ui.JourneyShareSaveData
import app.util.ops.AppUtils

/**
 * The gift's title, image and save/share row; a tap on the backdrop calls [onDismiss]. [onSave]
 * and [onShare] get [data].
 */
@Composable
fun ShareSaveDialog(
    data: JourneyShareSaveData,
    onDismiss: () -> Unit,
    onSave: (JourneyShareSaveData) -> Unit,
    onShare: (JourneyShareSaveData) -> Unit,
) {
    val context = LocalContext.current
    val request = remember(data) {
        AppUtils.createDefaultPlaceholder(context).data(data.state.giftImageUrl).build()
    }
    val contentTracker = remember { mutableStateOf<Unit?>(Unit) }
    ConstraintLayout(modifier = Modifier.fillMaxSize()) {
        JourneyGiftDialogContent(contentTracker, this, {}, onDismiss, data, onSave, onShare, request)()
    }
}

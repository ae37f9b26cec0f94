@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
// Written from its callers: the journey-awards page's gift dialog host that app/journey2/JourneyScreen.kt calls
// (no file of the first commit holds it). Behaviour from its callers: JourneyScreen hands it the same two states as
// the gift grid, and a grid cell's click (events/JourneyLambda case 14) sets the first to true and the second to the
// tapped gift's JourneyShareSaveData; the body is app/gift/ui/JourneyGiftDialogContent (title, image, save/share
// row, backdrop tap = close); the two callbacks are the save and share actions (ShareCallback kinds 7/else).
package app.dialog

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.constraintlayout.compose.ConstraintLayout
import app.gift.ui.JourneyGiftDialogContent
import app.gift.ui.JourneyShareSaveData
import app.util.ops.AppUtils

/**
 * Shows the selected gift while [isHoldingPiece] is true and [swapDroppedInfo] holds a JourneyShareSaveData.
 * [onConfirm] saves and [onDismiss] shares the gift's image; neither closes the dialog. A back press, an
 * outside tap or a tap on the backdrop closes it and clears both states.
 */
@Composable
fun HoldConfirmDialog(
    isHoldingPiece: MutableState<Boolean>,
    swapDroppedInfo: MutableState<Any?>,
    onConfirm: (JourneyShareSaveData) -> Unit,
    onDismiss: (JourneyShareSaveData) -> Unit,
) {
    val data = swapDroppedInfo.value as? JourneyShareSaveData
    if (!isHoldingPiece.value || data == null) return
    // Setting this asks the dialog to run its closing animation; it calls back when it is done.
    val closing = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val request = remember(data) {
        AppUtils.createDefaultPlaceholder(context).data(data.state.giftImageUrl).build()
    }
    val contentTracker = remember { mutableStateOf<Unit?>(Unit) }
    Dialog(
        Modifier.fillMaxSize(),
        closing.value,
        DialogConfig(DialogPlacement.CenterFade, 0x3),
        {
            isHoldingPiece.value = false
            swapDroppedInfo.value = null
        },
        rememberComposableLambda(-1630394585, true, @Composable {
            ConstraintLayout(modifier = Modifier.fillMaxSize()) {
                JourneyGiftDialogContent(
                    contentTracker, this, {}, { closing.value = true }, data, onConfirm, onDismiss, request
                )()
            }
        }) as ComposableLambdaImpl,
        currentComposer, 0, 0
    )
}

// Written from its callers: ContentLambda(rewardType, sizeState, dialogSize), the body of ads/dialog/AdDialogs.showAdDialog
// (no file of the first commit holds it). From that caller: the body fills a dialogSize dp square (80% of the shorter screen
// side), and sizeState is the dialog's close request (app.dialog.Dialog's `visible`: false while shown, true animates it out,
// then showDialog is cleared). reward.RewardType carries no members (nothing builds one), so what the dialog offers is not
// known: the body is a square with the app's claim button, which closes it. Reading, not certainty.
package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callbacks.ButtonWithTextStyle
import app.dimen.StringRes
import reward.RewardType

@Composable
fun ContentLambda(rewardType: RewardType, sizeState: MutableState<Boolean>, dialogSize: Float) {
    Box(Modifier.size(dialogSize.dp)) {
        ButtonWithTextStyle(
            Modifier.align(Alignment.BottomCenter).padding(16.dp),
            StringRes.claim,
        ) { sizeState.value = true }
    }
}

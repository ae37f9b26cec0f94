/*
 * Shows the reward ad dialog while the caller's flag is set and a reward type is known, as a
 * centred, fading dialog sized from the screen.
 */
package ads.dialog

import reward.RewardType
import app.dialog.DialogConfig
import app.dialog.DialogPlacement
import app.dialog.DialogsFacade as Dialogs
import app.screen.ScreenMetrics
import app.ui.compose.ContentLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

object AdDialogs {

    @Composable
    fun showAdDialog(showDialog: MutableState<Boolean>, rewardType: RewardType?) {
        if (showDialog.value && rewardType != null) {
            // Drives the dialog's visibility in place of showDialog and starts false. Because it
            // is remembered inside this branch, it resets whenever the branch leaves composition.
            val sizeState = remember { mutableStateOf(false) }
            // Takes eighty percent of the shorter screen side and converts it to dp; for example,
            // 1080 by 2340 pixels at density 2.75 gives 1080 × 0.8 / 2.75 ≈ 314.
            val dialogSize = minOf(ScreenMetrics.widthPixels, ScreenMetrics.heightPixels) * 0.8f / ScreenMetrics.density
            Dialogs.Dialog(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.Transparent, shape = RectangleShape),
                showDialog = sizeState.value,
                dialogConfig = DialogConfig(
                    direction = DialogPlacement.CenterFade,
                    flags = 1911
                ),
                onDismiss = { showDialog.value = false },
                content = {
                    ContentLambda(
                        rewardType = rewardType,
                        sizeState = sizeState,
                        dialogSize = dialogSize
                    )
                }
            )
        } else {
            // Clears a request that has no reward type so the caller's flag does not stay set.
            showDialog.value = false
        }
    }
}

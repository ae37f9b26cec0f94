// Written from its callers: the reward layer SessionViewModel's RewardLayerEvent opens (the daily reward ScreenEventCollector
// hands it on AppInitViewModel's UiEvent.Daily). Its layer (app/auth/ui/SessionUi.kt's RewardPopup with RewardLayerContent)
// is in no built file and RewardLayerContent in none at all, so this is its plainest working form, drawn as the daily task's
// reward layer (dailytaskdialog.showRewardDialog) is: the reward's title, the gems icon and count, and a claim button that
// hands the gems to SessionViewModel's gem gain (GainShowData: the wallet, CoinStore, takes them), flying from the screen's
// centre to the reward's scene. The count is the reward's gem amount (rewardKey) times its multiplier (quantity). The
// ad-doubled claim is left out. The gem gains of the home (this reward's and the daily task's) end here at once
// (app.gain.endGemGains), as no gain layer is in the build.
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import app.R
import app.auth.ui.SessionViewModel
import app.callbacks.ButtonWithTextStyle
import app.callbacks.ResourceImage
import app.gain.GainShowData
import app.gain.RewardLayerEvent
import app.gain.endGemGains
import app.gems.GemScene
import app.rewards.ActionSlot
import app.theme2.AppTheme.AppColors
import app.util.FontSizeConverter
import gems.GemAmount
import gems.splitGems
import kotlinx.coroutines.launch

@Composable
fun DailyBonusLayer(viewModel: SessionViewModel) {
    val reward = remember { mutableStateOf<ActionSlot?>(null) }
    LaunchedEffect(viewModel) {
        launch { endGemGains(viewModel) }
        viewModel.uiEvents.collect { if (it is RewardLayerEvent) reward.value = it.rewardData }
    }
    val slot = reward.value ?: return
    val gems = slot.rewardKey * slot.quantity
    Box(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)), contentAlignment = Alignment.Center) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(if (slot.titleRes != 0) slot.titleRes else R.string.reward_coins_dialog_title),
                color = AppColors.white,
                fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.daily_task_reward_layer_title_text_size)),
            )
            ResourceImage(R.drawable.gems_icon_big, Modifier.size(dimensionResource(R.dimen.daily_task_reward_layer_tips_image_size)))
            Text(
                text = "x$gems",
                color = AppColors.white,
                fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.daily_task_reward_layer_count_text_size)),
            )
            ButtonWithTextStyle(
                modifier = Modifier.padding(horizontal = dimensionResource(R.dimen.default_button_margin)).fillMaxWidth(),
                textResId = R.string.claim,
            ) {
                reward.value = null
                viewModel.handleIntent(GainShowData(GemAmount(GemScene.ScreenCenter, slot.rewardGemType, splitGems(gems))))
            }
        }
    }
}

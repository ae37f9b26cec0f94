// Written from its callers: the three dialogs DailyTaskScreen imports from package dailytaskdialog (no file of the
// first commit holds that package). ShowTaskDialog and TaskExpandedContent are app.dailytask2's ShowTaskDialog and
// animatedTaskList under the parameter names DailyTaskScreen uses (the task list of DailyTaskUiState is a List<Any>).
// showRewardDialog is the daily-task reward layer: its twin app/dailytask2/RewardDialogKt.kt (not in the build) shows
// RewardLayerContent(rewardData, claimX2Click, claimClick) in an AnimatedVisibility (fade in 500 ms, out 400 ms); that
// layer is in no file, so this draws the plainest one showing what it is handed, with the daily_task_reward_layer dimens:
// a title, the reward icon (tips or gems) and count, a "claim x2" button (its content is RewardDialogComposables' default
// case, renderClaimX2Button: label + watch-ad icon) and a "claim" button; the title text (daily_task_finished) and the
// order are a reading. Each button hands the shown reward to its callback (app.dailytask.TriggerMode: 0 = rewarded ad, x2;
// 1 = plain claim).
package dailytaskdialog

import QuataNix.DailyTask
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.bridge.AppHelperUtils
import ALBEVIA.RewardDialogComposables
import androidx.compose.runtime.currentComposer
import app.callbacks.ButtonWithTextStyle
import app.callbacks.RoundedButtonContainer
import app.util.FontSizeConverter
import app.callbacks.ResourceImage
import app.dailytask.model.DailyTaskState
import app.theme2.AppTheme.AppColors
import rewards.RewardType

@Composable
fun ShowTaskDialog(
    show: MutableState<Boolean>,
    list: List<Any>,
    isFinished: Boolean,
    isClaimed: Boolean,
    onShowReward: () -> Unit,
) {
    app.dailytask2.ShowTaskDialog(show, list.filterIsInstance<DailyTask>(), isFinished, isClaimed, onShowReward)
}

@Composable
fun TaskExpandedContent(show: MutableState<Boolean>, tasks: List<DailyTask>) {
    app.dailytask2.animatedTaskList(show, tasks)
}

@Composable
fun showRewardDialog(
    showDialog: MutableState<Boolean>,
    showRewardStageDialog: MutableState<DailyTaskState?>,
    onClaimedEvent: (DailyTaskState) -> Unit,
    onRewardClain: (DailyTaskState) -> Unit,
) {
    AnimatedVisibility(
        visible = showDialog.value,
        enter = AppHelperUtils.createEnterTransitionWithDuration(500, 0),
        exit = AppHelperUtils.createExitTransition(400, 0),
    ) {
        val reward = showRewardStageDialog.value
        Box(
            modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.6f)),
            contentAlignment = Alignment.Center,
        ) {
            if (reward != null) {
                Column(
                    modifier = Modifier.wrapContentSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = stringResource(R.string.daily_task_finished),
                        color = AppColors.white,
                        fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.daily_task_reward_layer_title_text_size)),
                    )
                    ResourceImage(
                        if (reward.type == RewardType.Tips) R.drawable.tips_icon_big else R.drawable.gems_icon_big,
                        Modifier
                            .padding(
                                top = dimensionResource(R.dimen.daily_task_reward_layer_tips_image_padding_top),
                                bottom = dimensionResource(R.dimen.daily_task_reward_layer_tips_image_padding_bottom),
                            )
                            .size(dimensionResource(R.dimen.daily_task_reward_layer_tips_image_size)),
                    )
                    Text(
                        text = "x${reward.rewardItem.count}",
                        color = AppColors.white,
                        fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.daily_task_reward_layer_count_text_size)),
                        modifier = Modifier.padding(
                            horizontal = dimensionResource(R.dimen.daily_task_reward_layer_count_text_padding_horizontal),
                            vertical = dimensionResource(R.dimen.daily_task_reward_layer_count_text_padding_vertical),
                        ),
                    )
                    // The claim x2 label with the watch-ad icon is the app's own button content
                    // (RewardDialogComposables' default case, renderClaimX2Button).
                    RoundedButtonContainer(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.default_button_margin))
                            .fillMaxWidth(),
                        onClick = { onClaimedEvent(reward) },
                    ) {
                        RewardDialogComposables(-1).invoke(this, currentComposer, 0)
                    }
                    ButtonWithTextStyle(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.default_button_margin))
                            .padding(top = 16.dp)
                            .fillMaxWidth(),
                        textResId = R.string.claim,
                        onClick = { onRewardClain(reward) },
                    )
                }
            }
        }
    }
}

/*
 * Shows the reward layer while rewardShow is true, fading it in with a 500 duration and out with a
 * 400 one. The reward state and both claim callbacks go to the content as they are.
 */
package app.dailytask2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import anim.createEnterTransitionWithDuration
import anim.createExitTransition
import app.ui.animation.RewardLayerContent

@Composable
fun showRewardDialog(
    rewardShow: MutableState<Boolean>,
    rewardDataState: MutableState<RewardData?>,
    claimX2Click: (String) -> Unit,
    claimClick: (String) -> Unit
) {
    AnimatedVisibility(
        visible = rewardShow.value,
        enter = createEnterTransitionWithDuration(500),
        exit = createExitTransition(400)
    ) { RewardLayerContent(rewardDataState, claimX2Click, claimClick) }
}

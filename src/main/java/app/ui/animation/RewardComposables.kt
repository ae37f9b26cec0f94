/*
 * Provides two reward composables. A badge shows a number either as a mapped drawable or, when no
 * drawable exists, as outlined text. A popup animates the reward layer in and out from a boolean
 * state and hands the claim callbacks to it.
 */
@file:JvmName("RewardComposables")

package app.ui.animation

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import app.bridge.MemoryPools
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.rewards.GemRewardTable
import app.theme2.AppTheme

@Composable
fun RewardNumberBadge(
    modifier: Modifier = Modifier,
    number: Int
) {
    // Looks the number up in GemRewardTable.gemRewards. A missing key or a null value yields null
    // and selects the text fallback, while a non-Int value throws.
    val resId = (GemRewardTable.gemRewards as Map<*, *>)[number] as Int?
    if (resId != null) {
        // The drawable gets fixed width and height dimensions, while the text branch wraps its
        // content.
        ResourceImage(
            resId = resId,
            modifier = modifier
                .width(dimensionResource(DimenIds.gems_reward_layer_number_text_image_width))
                .height(dimensionResource(DimenIds.gems_reward_layer_number_text_image_height))
        )
    } else {
        // No image for this number: draw it as outlined text instead
        val displayText = "$number+"
        // For example, number 50 with no table entry renders as "50+", with its size, fill and
        // outline taken from the values below.
        val fontSize = dimensionResource(DimenIds.gems_reward_number_text_size)
        val textColor = Color(0xFF11B2A8)
        val strokeWidth = dimensionResource(DimenIds.gems_reward_number_stroke_width)
        val strokeColor = AppTheme.AppColors.white
        outline.OutlinedTexts.OutlinedText(
            modifier = modifier.wrapContentSize(),
            text = displayText,
            fontSize = fontSize,
            textColor = textColor,
            outlineWidth = strokeWidth,
            outlineColor = strokeColor
        )
    }
}
@Composable
fun RewardPopup(
    rewardShow: MutableState<Boolean>,
    rewardDataState: MutableState<Any?>,
    claimX3Click: (Any) -> Unit,
    claimClick: (Any) -> Unit
) {
    // Visibility follows rewardShow.value: true runs the enter transition built with 700, false
    // the exit transition built with 500. The content stays composed until the exit finishes.
    AnimatedVisibility(
        visible = rewardShow.value,
        enter = MemoryPools.AppHelperUtils.createEnterTransitionWithDuration(
            700
        ),
        exit = MemoryPools.AppHelperUtils.createExitTransition(
            500
        )
    ) {
        // The MutableState itself is passed rather than its value, and the untyped claim callbacks
        // are cast to GemConfigItem callbacks.
        RewardLayerContent(
            rewardData = rewardDataState,
            claimX3Click = claimX3Click as ((GemConfigItem) -> Unit)?,
            claimClick = claimClick as ((GemConfigItem) -> Unit)?
        )
    }
}

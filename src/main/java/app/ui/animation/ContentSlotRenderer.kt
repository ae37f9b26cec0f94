/*
 * Builds a reward-coins dialog in Compose: a vertical body and a host that shows it in a
 * bottom-placed dialog. RewardCoinsDialog is a stateless layout that takes what it shows from
 * resources and its parameters, and reports taps only through onConfirm and onClose.
 * RewardDialogHost reads two caller-owned states, showDialog and rewardDataState, and puts up the
 * dialog only when both allow it. It writes showDialog back to false when the dialog is dismissed
 * or has no reward, so the caller's flag tracks what is on screen. The file-level suppression lets
 * it use the runtime members imported from the internal package.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.callbacks.ResourceImage
import app.dialog.Dialog
import app.dialog.DialogConfig
import app.dialog.DialogPlacement
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.home.ui.ComposeLambda
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import app.home.ui.GiftDialogCallbacks
import app.rewards.ActionSlot
import app.theme2.AppTheme
import app.util.FontSizeConverter

/**
 * When showVip is true, imageRes is drawn twice: once beside the VIP icon and once over the coins
 * picture. When showVip is false it is drawn only over the coins picture.
 */
@androidx.compose.runtime.Composable
fun RewardCoinsDialog(
    showVip: Boolean,
    imageRes: Int,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
) {
    // These two dimensions are resolved once and reused for the close icon, both texts and the
    // confirm button, so changing either resource shifts all of those insets together.
    val hMarginDimen = dimensionResource(DimenIds.default_horizontal_margin)
    val hPaddingDimen = dimensionResource(DimenIds.dialog_horizontal_padding)
    val hMargin = hMarginDimen
    val hPadding = hPaddingDimen

    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth().wrapContentHeight(),
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top,
        horizontalAlignment = androidx.compose.ui.Alignment.Start,
    ) {
        // align(End) moves only this icon to the right edge of a Start-aligned column. clickable
        // comes after padding and size, so only the icon's own area reacts to taps, not its
        // padding.
        ResourceImage(
            resId = DrawableRes.icon_close,
            modifier = androidx.compose.ui.Modifier
                .align(androidx.compose.ui.Alignment.End)
                .padding(start = hMargin, top = hPadding, end = hMargin)
                .size(dimensionResource(DimenIds.gems_reward_dialog_coins_close_size))
                .clickable { onClose() },
        )
        // When false the row is not composed at all, and the coins box moves up to sit right under
        // the close icon.
        if (showVip) {
            Row(
                modifier = androidx.compose.ui.Modifier
                    .align(androidx.compose.ui.Alignment.CenterHorizontally)
                    .wrapContentHeight(),
                horizontalArrangement = androidx.compose.foundation.layout.Arrangement.Center,
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
            ) {
                ResourceImage(
                    resId = DrawableRes.icon_vip,
                    modifier = androidx.compose.ui.Modifier
                        .padding(end = dimensionResource(DimenIds.gems_reward_dialog_number_vip_padding_end))
                        .width(dimensionResource(DimenIds.gems_reward_dialog_number_vip_width))
                        .height(dimensionResource(DimenIds.gems_reward_dialog_number_vip_height)),
                )
                val numImgW = dimensionResource(DimenIds.gems_reward_dialog_number_text_image_width)
                val numImgH = dimensionResource(DimenIds.gems_reward_dialog_number_text_image_height)

                ResourceImage(
                    resId = imageRes,
                    modifier = androidx.compose.ui.Modifier
                        .width(numImgW)
                        .height(numImgH),
                )
            }
        }
        // A Box draws its children in order, so the number image added second is layered on top of
        // the coins picture, anchored to its bottom center.
        val coinsImgW = dimensionResource(DimenIds.gems_reward_dialog_coins_image_width)
        val coinsImgH = dimensionResource(DimenIds.gems_reward_dialog_coins_image_height)

        Box(modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.CenterHorizontally)
            .padding(top = dimensionResource(DimenIds.gems_reward_dialog_coins_image_padding_top))
            .width(coinsImgW)
            .height(coinsImgH)) {
            ResourceImage(
                resId = DrawableRes.reward_coins_image,
                modifier = androidx.compose.ui.Modifier.fillMaxSize(),
            )
            val numImgW2 = dimensionResource(DimenIds.gems_reward_dialog_number_text_image_width)
            val numImgH2 = dimensionResource(DimenIds.gems_reward_dialog_number_text_image_height)

            ResourceImage(
                resId = imageRes,
                modifier = androidx.compose.ui.Modifier
                    .align(androidx.compose.ui.Alignment.BottomCenter)
                    .width(numImgW2)
                    .height(numImgH2),
            )
        }
        val dialogHPadding = hPadding
        // This text sets no textAlign, so a title that wraps keeps the default start alignment.
        // The message below centers its lines.
        androidx.compose.material3.Text(
            modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.CenterHorizontally)
                .padding(
                    start = dialogHPadding,
                    top = dimensionResource(DimenIds.gems_reward_dialog_coins_title_padding_top),
                    end = dialogHPadding,
                )
                .wrapContentHeight(),
            text = stringResource(StringRes.reward_coins_dialog_title),
            color = AppTheme.AppColors.onSurface,
            fontSize = FontSizeConverter.toSp(
                dpValue = dimensionResource(DimenIds.gems_reward_dialog_coins_title_text_size),
            ),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Medium,
            fontFamily = AppTheme.AppTypography.rubikFontFamily,
        )
        androidx.compose.material3.Text(
            modifier = androidx.compose.ui.Modifier.align(androidx.compose.ui.Alignment.CenterHorizontally)
                .padding(
                    start = dialogHPadding,
                    top = dimensionResource(DimenIds.gems_reward_dialog_coins_msg_padding_top),
                    end = dialogHPadding,
                )
                .wrapContentHeight(),
            text = stringResource(StringRes.reward_coins_dialog_text),
            color = AppTheme.AppColors.onSurface,
            fontSize = FontSizeConverter.toSp(
                dpValue = dimensionResource(DimenIds.gems_reward_dialog_coins_msg_text_size),
            ),
            fontWeight = androidx.compose.ui.text.font.FontWeight.Normal,
            fontFamily = AppTheme.AppTypography.rubikFontFamily,
            textAlign = androidx.compose.ui.text.style.TextAlign.Center,
        )
        val hMargin2 = hMargin
        // fillMaxWidth(1f) comes after padding, so the button spans the column width minus the
        // start and end insets given here. Its label is the only child.
        app.callbacks.RoundedButtonContainer(
            modifier = androidx.compose.ui.Modifier
                .padding(
                    start = hPadding,
                    top = dimensionResource(DimenIds.gems_reward_dialog_coins_confirm_button_padding_top),
                    end = hMargin2,
                    bottom = dimensionResource(DimenIds.gems_reward_dialog_coins_confirm_button_padding_top),
                )
                .fillMaxWidth(1f),
            onClick = onConfirm,
        ) {
            androidx.compose.material3.Text(
                text = stringResource(StringRes.reward_coins_dialog_button_text),
            )
        }
    }
}

/**
 * The host reads both states during composition, so a change to either one recomposes it.
 * onConfirmClick is passed on to the dialog content unchanged.
 */
@Composable
fun RewardDialogHost(
    showDialog: MutableState<Boolean>,
    rewardDataState: MutableState<ActionSlot?>,
    onConfirmClick: (() -> Unit?) -> Unit,
) {
    val reward = rewardDataState.value
    // For example, if showDialog is true but the reward is still null, the else branch runs and
    // resets showDialog to false, so no empty dialog is shown.
    if (showDialog.value && reward != null) {
        // Remembered inside the branch, so it starts false again each time the dialog branch
        // re-enters composition. It is handed to the content, whose close button sets it to true,
        // the dialog's close request.
        val show = remember { mutableStateOf(false) }
        // onDismiss is the only way the host learns that the dialog has closed. Setting showDialog
        // to false sends the next composition to the else branch, which drops the remembered show
        // state.
        Dialog(
            modifier = androidx.compose.ui.Modifier.fillMaxWidth().background(
                AppTheme.AppColors.background,
                RoundedCornerShape(dimensionResource(DimenIds.dialog_bg_round), dimensionResource(DimenIds.dialog_bg_round), 0.dp, 0.dp),
            ),
            isDismissing = show.value,
            config = DialogConfig(
                direction = DialogPlacement.BOTTOM,
                flags = 1911,
            ),
            onDismiss = { showDialog.value = false },
            content = rememberComposableLambda(1911, true,
                ComposeLambda(reward, onConfirmClick, show, 5)
            ) as ComposableLambdaImpl, parent = currentComposer, flags = 0, defaults = 0,
        )
    } else {
        // A state created by mutableStateOf compares values by equality, so writing false when the
        // flag is already false does not trigger another recomposition.
        showDialog.value = false
    }
}

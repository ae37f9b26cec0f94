/*
 * Builds a confirmation bottom sheet from two composables. showConfirmDialog reads the caller's
 * showDialog flag and composes the shared Dialog only while that flag is true. It passes its own
 * closeRequested state as isDismissing, so cancelling goes through the Dialog's dismiss path
 * before onDismiss clears the caller's flag. selectConfirmContent draws the image, the message and
 * the two buttons, and it holds no state of its own; it only forwards clicks to the two lambdas it
 * is given. The BOTTOM placement and flags value 1911 reach DialogConfig unchanged.
 */
package app.lazylist

import app.R
import app.callbacks.ResourceImage as JigsawImage
import app.callbacks.ButtonWithTextStyle as PrimaryButton
import app.callbacks.DefaultTextButton as SecondaryButton
import app.dialog.Dialog
import app.dialog.DialogConfig
import app.dialog.DialogPlacement
import app.theme2.AppTheme
import app.util.FontSizeConverter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * 确认弹框

 * 样式：
 * - 图片：select_confirm_dialog_image
 * - 确认文案：select_confirm_text
 * - 确认按钮文案：select_start_new
 * - 取消按钮文案：cancel
 */
@Composable
fun showConfirmDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit
) {
    // The dialog exists in composition only while showDialog is true. Clearing it from
    // onDismiss removes the whole block.
    if (showDialog.value) {
        // The dialog's close request. It is remembered inside the if block, so it is dropped when
        // showDialog turns false and starts at false (shown) again on the next opening.
        var closeRequested by remember { mutableStateOf(false) }
        // Cancel only sets closeRequested, which animates the sheet out; showDialog is cleared
        // only in onDismiss. Confirm changes neither flag, so the caller's onConfirmClick
        // decides what happens next. Only the top corners are rounded because the sheet sits at
        // the bottom.
        Dialog(
            modifier = Modifier
                .fillMaxWidth(1f)
                .background(
                    color = AppTheme.AppColors.background,
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(R.dimen.dialog_bg_round),
                        topEnd = dimensionResource(R.dimen.dialog_bg_round),
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                ),
            config = DialogConfig(
                direction = DialogPlacement.BOTTOM, flags = 1911
            ),
            isDismissing = closeRequested,
            onDismiss = { showDialog.value = false },
            content = {
                selectConfirmContent(
                    onConfirmClick = { onConfirmClick() },
                    onCancelClick = {
                        closeRequested = true
                    }
                )
            }
        )
    }
}

/**
 * 确认弹框内容
 *
 * @param onConfirmClick 确认按钮点击回调
 * @param onCancelClick 取消按钮点击回调
 */
@Composable
fun selectConfirmContent(
    onConfirmClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // The top arrangement with Start alignment stacks the children from the top. Only the image
    // overrides this to sit centred, while the message centres its own lines through
    // TextAlign.Center inside its horizontal padding. Both buttons fill the width inside
    // default_button_margin and share default_button_height, so they line up. Only the cancel
    // button carries bottom padding, and because the Column wraps its height, that padding sets
    // the space below the last child. The cancel button passes duration = 0L, while the confirm
    // button keeps its default.
    Column(
        modifier = Modifier
            .fillMaxWidth(1f)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // 弹框图片（居中显示）
        JigsawImage(
            resId = R.drawable.select_confirm_dialog_image,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(
                    top = dimensionResource(R.dimen.select_confirm_dialog_image_padding_top),
                )
                .size(dimensionResource(R.dimen.select_confirm_dialog_image_size)),
            contentScale = ContentScale.Fit
        )

        // 弹框文案：select_confirm_text
        Text(
            text = stringResource(R.string.select_confirm_text),
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.select_confirm_dialog_text_padding_top),
                    start = dimensionResource(R.dimen.select_confirm_dialog_text_padding_horizontal),
                    end = dimensionResource(R.dimen.select_confirm_dialog_text_padding_horizontal)
                ),
            color = AppTheme.AppColors.miniText,
            fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.select_confirm_dialog_text_size)),
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontWeight = FontWeight.Medium,
                fontFamily = AppTheme.AppFonts.mainFontFamily
            )
        )

        // 确认按钮：select_start_new
        PrimaryButton(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.select_confirm_dialog_confirm_button_padding_top),
                    start = dimensionResource(R.dimen.default_button_margin),
                    end = dimensionResource(R.dimen.default_button_margin)
                )
                .fillMaxWidth(1f)
                .height(dimensionResource(R.dimen.default_button_height)),
            textResId = R.string.select_start_new,
            onClick = onConfirmClick
        )

        // 取消按钮：cancel
        SecondaryButton(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.select_confirm_dialog_cancel_button_padding_top),
                    start = dimensionResource(R.dimen.default_button_margin),
                    end = dimensionResource(R.dimen.default_button_margin),
                    bottom = dimensionResource(R.dimen.select_confirm_dialog_cancel_button_padding_bottom)
                )
                .fillMaxWidth(1f)
                .height(dimensionResource(R.dimen.default_button_height)),
            textResId = R.string.cancel,
            duration = 0L,
            onClick = onCancelClick
        )
    }
}

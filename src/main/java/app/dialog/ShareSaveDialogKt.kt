/*
 * Shows a bottom-anchored share-or-save dialog driven by two caller-owned states, a visibility
 * flag and a DialogData, and renders the dialog only while the flag is true and the data is
 * non-null. ShowShareSaveDialog wraps the app's Dialog and hands ShareSaveDialogContent a close
 * action plus the caller's two callbacks. The content shows a square preview of the data's image
 * with a watermark drawable over it, a confirm button and a remove-watermark button. Both buttons
 * pass the same DialogData back unchanged. Closing ends in onDismiss, which clears both caller
 * states.
 */
package app.dialog

import androidx.compose.foundation.Image
import app.ads.render.ImageLoadView
import app.callbacks.ResourceImage
import app.callbacks.ButtonSecondaryTextStyle
import app.callbacks.ButtonWithTextStyle
import app.compose.modifier.clickable as throttledClickable
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.theme2.AppTheme
import app.util.FontSizeConverter
import app.dialog.data.DialogData
import coil3.compose.rememberAsyncImagePainter as rememberThumbnailPainter
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight

/**
 * 通用分享/保存对话框
 *
 * 功能：
 * - 显示图片（带水印）
 * - 点击"分享"/"保存"按钮：回调 confirmClick
 * - 点击"移除水印"：回调 removeWatermark
 * - 支持分享和保存两种模式
 */
@Composable
fun ShowShareSaveDialog(
    showDialog: MutableState<Boolean>,
    dataState: MutableState<DialogData?>,
    confirmClick: (DialogData) -> Unit,
    removeWatermark: (DialogData) -> Unit
) {
    // The state is read once into a local val, so the null check and the data handed to the
    // content and callbacks refer to the same snapshot, and smart casting to non-null works.
    val data = dataState.value

    // dialogState is remembered inside this branch, so it leaves composition when the branch does,
    // and each new showing starts with false rather than an old dismissing value.
    if (showDialog.value && data != null) {
        // 为 true 时请求关闭对话框
        val dialogState = remember { mutableStateOf(false) }

        // The close icon does not clear the caller's state directly. It only sets dialogState,
        // which is passed as isDismissing. showDialog and dataState are reset only in onDismiss,
        // so it is up to Dialog to call that. After a dismiss, the caller must set both the data
        // and the flag again to reopen the dialog.
        Dialog(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    color = AppTheme.AppColors.background,
                    shape = RoundedCornerShape(
                        topStart = dimensionResource(DimenIds.dialog_bg_round),
                        topEnd = dimensionResource(DimenIds.dialog_bg_round)
                    )
                ),
            isDismissing = dialogState.value,
            config = DialogConfig(
                direction = DialogPlacement.BOTTOM,
                flags = 1911
            ),
            onDismiss = {
                showDialog.value = false
                dataState.value = null
            },
            content = {
                ShareSaveDialogContent(
                    data = data,
                    onClose = { dialogState.value = true },
                    onConfirm = confirmClick,
                    onRemoveWatermark = removeWatermark
                )
            }
        )
    } else {
        // If the flag is true but the data is null, the flag is reset here, so the caller cannot
        // be left with a dialog that is requested but never drawn.
        showDialog.value = false
    }
}

/**
 * 对话框内容
 */
@Composable
fun ShareSaveDialogContent(
    data: DialogData,
    onClose: () -> Unit,
    onConfirm: (DialogData) -> Unit,
    onRemoveWatermark: (DialogData) -> Unit
) {
    // isShare picks both the title and the confirm button label. For example, isShare = true shows
    // StringRes.share in both places, and false shows StringRes.save in both.
    val isShare = data.isShare
    // bgUrl is the only image source. It is passed as the model to the async painter below.
    val imageUrl = data.bgUrl

    // The painter loads the image asynchronously, so the preview can draw empty until loading
    // finishes. Remembering the painter keeps it across recompositions instead of rebuilding it on
    // every pass.
    val painter = rememberThumbnailPainter(imageUrl)

    // Children stack top to bottom: the title bar, the square preview, the confirm button and the
    // remove-watermark button. In the preview Box, the watermark is declared after the Image, so
    // it is drawn on top of it. Neither button closes the dialog here; they only call back with
    // data.
    Column(
        Modifier
            .padding(horizontal = dimensionResource(DimenIds.dialog_horizontal_padding))
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // 顶部：标题 + 关闭按钮
        Box(
            modifier = Modifier
                .padding(
                    top = dimensionResource(DimenIds.dialog_title_padding_top),
                    bottom = dimensionResource(DimenIds.dialog_title_padding_bottom)
                )
                .fillMaxWidth()
                .wrapContentHeight()
        ) {
            // 标题
            Text(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                text = stringResource(if (isShare) StringRes.share else StringRes.save),
                color = AppTheme.AppColors.accent,
                fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.dialog_title_text_size)),
                fontWeight = FontWeight.Medium,
                fontFamily = AppTheme.AppTypography.rubikFontFamily
            )
            // 关闭按钮
            ResourceImage(
                DrawableRes.icon_close,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .size(dimensionResource(DimenIds.button_icon_size))
                    .throttledClickable(onClick = onClose)
            )
        }

        // 图片预览区域
        Box(
            modifier = Modifier
                .padding(
                    start = dimensionResource(DimenIds.share_save_dialog_image_padding_horizontal),
                    end = dimensionResource(DimenIds.share_save_dialog_image_padding_horizontal),
                    bottom = dimensionResource(DimenIds.share_save_dialog_image_padding_bottom)
                )
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(RoundedCornerShape(dimensionResource(DimenIds.share_save_dialog_image_round)))
        ) {
            // 原图
            Image(contentDescription = null,
                painter = painter,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )

            // 水印
            ResourceImage(
                DrawableRes.icon_watermark,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = dimensionResource(DimenIds.share_save_dialog_watermark_padding),
                        bottom = dimensionResource(DimenIds.share_save_dialog_watermark_padding)
                    )
                    .width(dimensionResource(DimenIds.share_save_dialog_watermark_width))
                    .height(dimensionResource(DimenIds.share_save_dialog_watermark_height))
            )
        }

        // 确认按钮 (分享/保存)
        ButtonWithTextStyle(
            modifier = Modifier.fillMaxWidth(),
            textResId = if (isShare) StringRes.share else StringRes.save,
            onClick = { onConfirm(data) }
        )

        // 移除水印按钮
        val heightDp = dimensionResource(DimenIds.default_button_height)
        // Modifier order matters here. Padding comes before the click modifier, so the outer
        // spacing is not clickable. The background is applied after the height, and its corner
        // radius of heightDp / 2 makes a pill shape; for example, a 48dp height gives a 24dp
        // radius.
        Box(
            modifier = Modifier
                .padding(
                    top = dimensionResource(DimenIds.share_save_dialog_button_padding),
                    bottom = dimensionResource(DimenIds.share_save_dialog_button_padding_bottom)
                )
                .fillMaxWidth()
                .throttledClickable { onRemoveWatermark(data) }
                .height(heightDp)
                .background(AppTheme.AppColors.hint, RoundedCornerShape(heightDp / 2)),
            contentAlignment = Alignment.Center
        ) {
            // The Row wraps its content and is centered in the Box, so the label and icon stay
            // together in the middle of the pill whatever the button's width.
            Row(
                modifier = Modifier
                    .align(Alignment.Center)
                    .wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                val secondaryStyle = ButtonSecondaryTextStyle

                // The label comes first and the ads icon follows to its right, separated by the
                // icon's start padding.
                Text(
                    text = stringResource(StringRes.remove_watermark),
                    style = secondaryStyle
                )

                // 广告图标
                ResourceImage(
                    DrawableRes.icon_watch_ads,
                    modifier = Modifier
                        .padding(start = dimensionResource(DimenIds.share_save_dialog_ads_icon_padding))
                        .size(dimensionResource(DimenIds.share_save_dialog_ads_icon_size))
                )
            }
        }
    }
}

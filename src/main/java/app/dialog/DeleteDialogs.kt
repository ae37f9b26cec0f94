/*
 * Shows a bottom-placed dialog that asks before deleting an entry, with the entry's image, a
 * delete button and a cancel button. DeleteConfirmDialog reads two states owned by the caller: the
 * dialog appears only while showDialog is true and dataState holds an entry, and dismissal clears
 * both. DeleteDialogContent draws the layout and reports clicks back through two callbacks. The
 * file-level suppression lets the code use Compose runtime members that are not public, such as
 * rememberComposableLambda and ComposableLambdaImpl.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.dialog

import app.R
import app.ads.render.ImageLoadView
import app.callbacks.ButtonWithTextStyle
import app.callbacks.DefaultTextButton
import coil3.compose.AsyncImage
import app.util.ops.AppUtils
import app.dialog.data.DialogEntry
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.util.toSp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Either button sets the local process flag, which is passed to Dialog as isDismissing; only the
 * delete button also hands the entry to onConfirmClick.
 */
@Composable
fun DeleteConfirmDialog(
    showDialog: MutableState<Boolean>,
    dataState: MutableState<DialogEntry?>,
    onConfirmClick: (DialogEntry) -> Unit
) {
    // Reading the value once into a local lets the null check smart-cast it, and the click lambdas
    // keep this entry even after onDismiss sets dataState to null.
    val dialogData = dataState.value
    if (showDialog.value && dialogData != null) {
        // This is remembered inside the branch, so it is dropped when the dialog leaves
        // composition and starts as false again each time the dialog reopens.
        val process = remember { mutableStateOf(false) }
        // Only the top corners are rounded, which matches the bottom placement set in the config.
        val modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(
                color = AppColors.background,
                shape = RoundedCornerShape(
                    topStart = dimensionResource(R.dimen.dialog_bg_round),
                    topEnd = dimensionResource(R.dimen.dialog_bg_round),
                )
            )
        Dialog(
            modifier = modifier,
            isDismissing = process.value,
            config = DialogConfig(DialogPlacement.BOTTOM, 1911),
            onDismiss = {
                showDialog.value = false
                dataState.value = null
            },
            content = rememberComposableLambda(1911, true, @Composable {
                // Delete marks the dialog as closing before it calls onConfirmClick with the
                // captured entry; cancel only marks it as closing.
                DeleteDialogContent(
                    imageUrl = dialogData.imageUrl,
                    aspectRatio = dialogData.aspectRatio,
                    onDeleteClick = {
                        process.value = true
                        onConfirmClick(dialogData)
                    },
                    onCancelClick = {
                        process.value = true
                    }
                )
            }) as ComposableLambdaImpl, parent = currentComposer, flags = 0, defaults = 0
        )
    } else {
        // Nothing to show, so the dialog flag is reset
        showDialog.value = false
    }
}

/**
 * Lays out the message, the image and two full-width buttons in a centered column, and keeps no
 * state apart from the remembered image request.
 */
@Composable
fun DeleteDialogContent(
    imageUrl: String,
    aspectRatio: Float,
    onDeleteClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    val context = LocalContext.current
    // Keyed by imageUrl, so the request is built again only when the URL changes and not on every
    // recomposition.
    val imageRequest = remember(imageUrl) {
        AppUtils.createDefaultPlaceholder(context).apply {
            data(imageUrl)
        }.build()
    }
    val padding = dimensionResource(R.dimen.delete_dialog_image_padding_horizontal)
    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.delete_text),
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.dialog_horizontal_padding))
                .padding(horizontal = dimensionResource(R.dimen.delete_dialog_text_padding_horizontal))
                .wrapContentWidth(),
            color = AppColors.deleteText,
            fontSize = dimensionResource(R.dimen.delete_dialog_text_size).toSp(),
            fontWeight = FontWeight.Normal,
            fontFamily = AppTypography.rubikFontFamily,
            textAlign = TextAlign.Center
        )
        // Padding comes before fillMaxWidth, so the box takes the column width minus that padding,
        // and aspectRatio derives its height from that width: width 300 with ratio 1.5 gives
        // height 200. Compose rejects a ratio that is not above zero.
        Box(
            modifier = Modifier
                .padding(start = padding, top = dimensionResource(R.dimen.delete_dialog_image_padding_top), end = padding)
                .fillMaxWidth()
                .aspectRatio(aspectRatio)
                .clip(RoundedCornerShape(dimensionResource(R.dimen.share_save_dialog_image_round))),
            contentAlignment = Alignment.Center
        ) {
            // Crop scales the image to fill the box and cuts off the excess, and the box's rounded
            // clip trims the corners.
            AsyncImage(imageRequest, null, Modifier.fillMaxWidth(), contentScale = ContentScale.Crop)
        }
        DefaultTextButton(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.delete_dialog_confirm_button_padding_top))
                .padding(horizontal = dimensionResource(R.dimen.dialog_horizontal_padding))
                .fillMaxWidth(),
            textResId = R.string.delete,
            onClick = onDeleteClick
        )
        ButtonWithTextStyle(
            modifier = Modifier
                .padding(
                    top = dimensionResource(R.dimen.delete_dialog_cancel_button_padding_top),
                    bottom = dimensionResource(R.dimen.delete_dialog_cancel_button_padding_bottom)
                )
                .padding(horizontal = dimensionResource(R.dimen.dialog_horizontal_padding))
                .fillMaxWidth(),
            textResId = R.string.cancel,
            onClick = onCancelClick
        )
    }
}

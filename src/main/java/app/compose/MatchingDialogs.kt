/*
 * Shows a centered confirmation dialog with a "change now" and a "later" button, driven by a
 * Boolean state that the caller owns. ShowConfirmDialog watches that state, plays a sound when the
 * dialog enters composition, and hosts MatchingDialogContent inside the GiftSheetHost dialog with
 * a center-fade placement. MatchingDialogContent draws a fixed-size rounded card from dimension
 * and string resources. It passes the two button clicks back to ShowConfirmDialog through its
 * callbacks. In this file, the caller's flag is set to false only from the host's dismiss request.
 */
package app.compose

import app.callbacks.StyledTextButton
import app.dialog.GiftSheetHost.DialogConfig
import app.dialog.GiftSheetHost.DialogPlacement
import app.dimen.DimenIds as AppResources
import app.dimen.StringRes
import app.imageshare.PlaySoundCoroutine
import app.theme2.AppTheme
import app.util.FontSizeConverter

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

/**
 * Shows the dialog only while showDialog.value is true. Setting it to false removes the branch on
 * the next recomposition, which disposes the dialog, its remembered state and its effect.
 */
@Composable
fun ShowConfirmDialog(
    showDialog: MutableState<Boolean>,
    onConfirmClick: () -> Unit,
) {
    if (showDialog.value) {
        // The Unit key makes the sound run once per entry into composition. It does not run again
        // on recomposition, but it plays again each time the flag turns from false back to true.
        LaunchedEffect(Unit) {
            PlaySoundCoroutine()
        }
        // This state is remembered inside the if branch, so it starts again at false every time
        // the dialog is shown anew.
        val dialogShowing = remember { mutableStateOf(false) }
        // The host receives dialogShowing as isDismissing. Its onDismissRequest is the only place
        // in this file that clears the caller's flag and so closes the dialog.
        app.dialog.GiftSheetHost.Dialogs.Dialog(
            isDismissing = dialogShowing.value,
            config = DialogConfig(DialogPlacement.CenterFade),
            onDismissRequest = { showDialog.value = false },
        ) {
            // "Change now" first sets dialogShowing to false and then runs onConfirmClick. "Later"
            // only sets dialogShowing to false. Neither callback writes showDialog directly.
            MatchingDialogContent(
                onChangeNow = {
                    dialogShowing.value = false
                    onConfirmClick()
                },
                onLater = { dialogShowing.value = false },
            )
        }
    } else {
        showDialog.value = false
    }
}

/**
 * Lays out one card of fixed size: a title at the top, a centered description with tips, and two
 * stacked buttons at the bottom. Each callback runs only when its button is clicked.
 */
@Composable
fun MatchingDialogContent(
    onChangeNow: () -> Unit,
    onLater: () -> Unit,
) {
    // The card size and corner radius all come from dimension resources, so the card does not grow
    // with its text.
    val dialogWidth = dimensionResource(id = AppResources.content_matching_dialog_width)
    val dialogHeight = dimensionResource(id = AppResources.content_matching_dialog_height)
    val dialogRound = dimensionResource(id = AppResources.content_matching_dialog_round)

    // contentAlignment Center applies only to the description Column, because it sets no align of
    // its own. The title is pinned to the top and the buttons to the bottom, and each is moved
    // inward by its own padding resource.
    Box(
        modifier = Modifier
            .size(dialogWidth, dialogHeight)
            .background(
                AppTheme.AppColors.background,
                RoundedCornerShape(dialogRound)
            ),
        contentAlignment = Alignment.Center
    ) {
        // Title
        Text(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .padding(top = dimensionResource(id = AppResources.content_matching_dialog_title_top))
                .wrapContentSize(),
            text = stringResource(id = StringRes.content_matching_dialog_title),
            fontSize = FontSizeConverter.toSp(
                dimensionResource(id = AppResources.content_matching_dialog_title_text_size)
            ),
            color = Color(0xFF000000),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )

        // Label (description)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = dimensionResource(id = AppResources.content_matching_dialog_label_top)
                ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Text sizes are read as dimension resources and then converted with
            // FontSizeConverter.toSp before they are used as font sizes.
            Text(
                modifier = Modifier
                .padding(horizontal = dimensionResource(id = AppResources.content_matching_dialog_label_horizontal))
                .wrapContentSize(),
                text = stringResource(id = StringRes.content_matching_dialog_label),
                fontSize = FontSizeConverter.toSp(
                    dimensionResource(id = AppResources.content_matching_dialog_label_text_size)
                ),
                color = Color(0xFF000000),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )

            // Tips
            Spacer(modifier = Modifier.height(dimensionResource(id = AppResources.content_matching_dialog_tips_top)))
            // The tips text uses black with alpha 0x80, about half transparent, so it reads
            // lighter than the label. It reuses the label's horizontal padding, so both texts wrap
            // at the same width.
            Text(
                modifier = Modifier
                    .padding(horizontal = dimensionResource(id = AppResources.content_matching_dialog_label_horizontal))
                    .wrapContentSize(),
                text = stringResource(id = StringRes.content_matching_dialog_tips),
                fontSize = FontSizeConverter.toSp(
                    dimensionResource(id = AppResources.content_matching_dialog_tips_text_size)
                ),
                color = Color(0x80000000),
                textAlign = TextAlign.Center
            )
        }

        // Buttons
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(bottom = dimensionResource(id = AppResources.content_matching_dialog_button_bottom)),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Both buttons share the same width, height and text-size resources. This one keeps
            // StyledTextButton's default background, while the "later" button passes hint as its
            // background.
            StyledTextButton(
                modifier = Modifier
                    .size(
                        dimensionResource(id = AppResources.content_matching_dialog_button_width),
                        dimensionResource(id = AppResources.content_matching_dialog_button_height)
                    ),
                text = StringRes.content_matching_dialog_change_now,
                style = TextStyle(
                    color = AppTheme.AppColors.textOnDark,
                    fontSize = FontSizeConverter.toSp(
                        dimensionResource(id = AppResources.content_matching_dialog_button_text_size)
                    ),
                    fontWeight = FontWeight.Medium
                ),
                onClick = onChangeNow
            )
            // This spacer sets the vertical gap between the two buttons.
            Spacer(modifier = Modifier.height(dimensionResource(id = AppResources.content_matching_dialog_button_top)))
            // The "later" button shows its text in textDisabled on a hint background, which sets
            // it apart from the "change now" button above it.
            StyledTextButton(
                modifier = Modifier
                    .size(
                        dimensionResource(id = AppResources.content_matching_dialog_button_width),
                        dimensionResource(id = AppResources.content_matching_dialog_button_height)
                    ),
                text = StringRes.content_matching_dialog_later,
                style = TextStyle(
                    color = AppTheme.AppColors.textDisabled,
                    fontSize = FontSizeConverter.toSp(
                        dimensionResource(id = AppResources.content_matching_dialog_button_text_size)
                    ),
                    fontWeight = FontWeight.Medium
                ),
                onClick = onLater,
                background = AppTheme.AppColors.hint
            )
        }
    }
}

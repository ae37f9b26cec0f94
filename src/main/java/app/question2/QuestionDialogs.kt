/*
 * Shows a confirmation dialog for a question and lays out its content. showConfirmDialog reads the
 * current QuestionData and hosts QuestionDialogContent inside Dialog while showDialog is true.
 * Both buttons only raise a local dismiss flag, and showDialog is cleared later in Dialog's
 * onDismiss callback. The confirm button also hands the question to onConfirmClick. The content
 * stacks a title, a scrollable message and two buttons in a rounded column, with an icon drawn
 * over its top edge.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.question2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.R
import app.callbacks.RoundedButtonContainer as PrimaryButton
import app.callbacks.StyledTextButton as SecondaryButton
import androidx.compose.ui.res.painterResource as painterResourceCompat
import app.dialog.Dialog
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.rememberComposableLambda
import app.dialog.DialogConfig
import app.dialog.DialogPlacement
import app.question.QuestionData
import app.theme2.AppTheme.AppColors
import app.util.FontSizeConverter.toSp as dimenToSp

@Composable
internal fun showConfirmDialog(
    showDialog: MutableState<Boolean>,
    questionDataState: State<QuestionData?>,
    onConfirmClick: (QuestionData) -> Unit,
) {
    // Reading the State here subscribes this composable, so a change of question recomposes the
    // dialog.
    val questionData = questionDataState.value
    // A null question forces showDialog to false even if a caller set it true, so the flag never
    // stays raised with nothing to show.
    if (questionData == null) {
        showDialog.value = false
        return
    }
    if (showDialog.value) {
        // Set when the dialog should animate out; the dialog reports back once it is gone.
        val dismissRequested = remember { mutableStateOf(false) }
        // Dialog gets the flag as isDismissing. Its onDismiss clears both flags, so showDialog
        // only becomes false after Dialog has finished with the dismissal.
        Dialog(
            modifier = null, isDismissing = dismissRequested.value,
            config = DialogConfig(DialogPlacement.CenterFade, 1909),
            onDismiss = {
                dismissRequested.value = false
                showDialog.value = false
            },
            content = rememberComposableLambda(1909, true, @Composable {
            // Confirm raises the dismiss flag before calling onConfirmClick, so the callback runs
            // while the dialog is still closing. questionData is the value captured in this
            // composition.
            QuestionDialogContent(
                question = questionData,
                onConfirm = {
                    dismissRequested.value = true
                    onConfirmClick(questionData)
                },
                onDismiss = { dismissRequested.value = true },
            )
        }) as ComposableLambdaImpl, parent = currentComposer, flags = 0, defaults = 1)
    } else {
        // This branch only restates false; the dialog and its remembered dismiss flag have already
        // left composition.
        showDialog.value = false
    }
}

@Composable
internal fun QuestionDialogContent(question: QuestionData, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val dialogWidth = dimensionResource(R.dimen.question_dialog_width)
    // The Box fixes the dialog width, and the column and icon are positioned inside it.
    Box(modifier = Modifier.width(dialogWidth)) {
        // The top padding pushes the rounded background down, leaving a band at the top that the
        // icon, drawn later, overlaps.
        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.question_dialog_content_top))
                .fillMaxWidth()
                .background(
                    AppColors.background,
                    RoundedCornerShape(dimensionResource(R.dimen.question_dialog_round)),
                ),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = question.title,
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.question_dialog_title_top))
                    .padding(horizontal = dimensionResource(R.dimen.question_dialog_title_horizontal))
                    .wrapContentSize(),
                color = Color(0xFF000000),
                fontSize = dimenToSp(dimensionResource(R.dimen.question_dialog_title_text_size)),
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
            )
            // With a fixed height and vertical scroll, a long message scrolls inside this area
            // instead of growing the dialog, and a short one leaves blank space below.
            Box(
                modifier = Modifier
                    .padding(top = dimensionResource(R.dimen.question_dialog_label_top))
                    .padding(horizontal = dimensionResource(R.dimen.question_dialog_label_horizontal))
                    .fillMaxWidth()
                    .height(dimensionResource(R.dimen.question_dialog_label_height))
                    .verticalScroll(rememberScrollState()),
            ) {
                // Color(0x80000000) is black with about half alpha, which makes the message
                // lighter than the title.
                Text(
                    text = question.msg,
                    color = Color(0x80000000),
                    fontSize = dimenToSp(dimensionResource(R.dimen.question_dialog_label_text_size)),
                )
            }
            // The confirm button takes its size from the version_update_dialog dimensions and its
            // label from question.confirmText.
            PrimaryButton(
                Modifier.size(
                    dimensionResource(R.dimen.version_update_dialog_button_width),
                    dimensionResource(R.dimen.version_update_dialog_button_height),
                ),
                onConfirm,
            ) {
                Text(text = question.confirmText)
            }
            // The secondary label comes from a string resource, not from QuestionData, so it is
            // the same for every question. Its bottom padding is the last space inside the rounded
            // background.
            SecondaryButton(
                Modifier
                    .padding(
                        top = dimensionResource(R.dimen.question_dialog_button_margin),
                        bottom = dimensionResource(R.dimen.question_dialog_button_bottom),
                    )
                    .size(
                        dimensionResource(R.dimen.version_update_dialog_button_width),
                        dimensionResource(R.dimen.version_update_dialog_button_height),
                    ),
                R.string.question_dialog_later,
                TextStyle(
                    color = AppColors.textDisabled,
                    fontSize = dimenToSp(dimensionResource(R.dimen.version_update_dialog_button_text_size)),
                    fontWeight = FontWeight.Medium,
                ),
                color = AppColors.hint,
                onClick = onDismiss,
            )
        }
        // Declared after the Column, the image draws on top of it. FillBounds stretches it to the
        // given width and height regardless of aspect ratio, and the null contentDescription
        // leaves it unlabelled for accessibility services.
        Image(
            painter = painterResourceCompat(R.drawable.question_dialog_icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.TopCenter)
                .size(
                    dimensionResource(R.dimen.question_dialog_icon_width),
                    dimensionResource(R.dimen.question_dialog_icon_height),
                ),
            contentScale = ContentScale.FillBounds,
        )
    }
}

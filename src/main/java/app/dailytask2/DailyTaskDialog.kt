/*
 * Builds a bottom action sheet that lists daily tasks, with a claim area, a gift image and a close
 * icon. ShowTaskDialog shows the sheet while showDialog is true and passes the task data and
 * callbacks to TaskDialogContent. TaskDialogContent stacks a titled column, the gift image and
 * CloseButton inside one Box. Closing only flips a remembered flag that reaches the sheet as
 * isDismissing; showDialog is cleared only by the sheet's onDismiss callback. While nothing is
 * claimed, TimerRow shows CountdownText, which rereads StateTicker.now() every second and prints
 * it as hours:minutes:seconds.
 */
@file:JvmName("DailyTaskDialog")

package app.dailytask2

import androidx.compose.animation.core.animate
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.dialog.Dialog as CustomActionSheet
import app.dialog.DialogConfig
import app.dialog.DialogPlacement
import app.compose.modifier.clickableWithoutIndication as debounceClickable
import app.compose.modifier.clickableWithoutIndication as singleClickable
import com.google.android.play.core.appupdate.appContext
import kotlinx.coroutines.delay
import QuataNix.DailyTask
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.dailytask2.DailyCountdown as StateTicker
import app.util.FontSizeConverter
import app.util.toSp
import app.callbacks.ButtonWithTextStyle
import app.callbacks.ResourceImage
import java.util.Locale

/**
 * Composes nothing while showDialog is false; the caller owns showDialog, and this function sets
 * it back to false only from the sheet's onDismiss.
 */
@Composable
fun ShowTaskDialog(
    showDialog: MutableState<Boolean>,
    taskList: List<DailyTask>,
    canClaim: Boolean,
    isClaimed: Boolean,
    onClaimClick: () -> Unit
) {
    if (showDialog.value) {
        // Remembered inside the if, so the flag is dropped when the sheet leaves composition and
        // starts as false each time showDialog turns true again.
        val closedPartially = remember { mutableStateOf(false) }
        // onClose from the content only sets closedPartially, which reaches the sheet as
        // isDismissing; the sheet's own onDismiss is what finally hides it.
        CustomActionSheet(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            isDismissing = closedPartially.value,
            config = DialogConfig(DialogPlacement.BOTTOM, 1911),
            onDismiss = { showDialog.value = false },
            content = {
                TaskDialogContent(
                    taskList = taskList,
                    canClaim = canClaim,
                    isClaimed = isClaimed,
                    onClaimClick = onClaimClick,
                    onClose = { closedPartially.value = true }
                )
            }
        )
    }
}

@Composable
fun TaskDialogContent(
    taskList: List<DailyTask>,
    canClaim: Boolean,
    isClaimed: Boolean,
    onClaimClick: () -> Unit,
    onClose: () -> Unit
) {
    // Children of this Box are drawn in order, so the gift image and then CloseButton paint over
    // the column's top edge. The Box's own click handler calls onClose for any tap that no child
    // consumes.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentSize()
            .singleClickable(onClick = { onClose() })
    ) {
        // The top padding comes before the background, so it leaves a transparent band at the top
        // of the Box above the rounded panel, where the TopEnd gift image is placed.
        Column(
            modifier = Modifier
                .padding(top = dimensionResource(R.dimen.daily_task_dialog_gift_top_margin))
                .fillMaxWidth()
                .wrapContentHeight()
                .background(
                    AppColors.background, RoundedCornerShape(
                        dimensionResource(R.dimen.dialog_bg_round),
                        dimensionResource(R.dimen.dialog_bg_round),
                        0.dp, 0.dp
                    )
                )
        ) {
            Text(
                text = stringResource(R.string.daily_task_title),
                modifier = Modifier.padding(
                    top = dimensionResource(R.dimen.daily_task_dialog_title_margin_top),
                    start = dimensionResource(R.dimen.daily_task_dialog_task_margin_horizontal)
                ),
                fontFamily = AppTypography.rubikFontFamily,
                fontSize = dimensionResource(R.dimen.daily_task_dialog_title_text_size).toSp(),
                color = AppColors.onSurface,
                maxLines = 1
            )

            // A claimed state puts the claimed text in place of the countdown row at the same top
            // margin, so TimerRow and its one-second loop are not composed then.
            if (isClaimed) {
                Text(
                    text = stringResource(R.string.daily_task_claimed),
                    modifier = Modifier.padding(
                        top =dimensionResource(R.dimen.daily_task_dialog_timer_margin_top),
                        start = dimensionResource(R.dimen.daily_task_dialog_task_margin_horizontal)
                    ),
                    fontFamily = AppTypography.dinFontFamily,
                    fontSize = dimensionResource(R.dimen.daily_task_dialog_timer_text_size).toSp(),
                    color = AppColors.onSurface,
                    maxLines = 1
                )
            } else {
                TimerRow()
            }

            // Each task gets one taskItem call in list order; an empty list adds no rows and goes
            // straight to the spacer.
            for (task in taskList) {
                taskItem(Modifier, task)
            }

            Spacer(
                modifier = Modifier
                    .fillMaxHeight()
                    .height(dimensionResource(R.dimen.daily_task_dialog_claim_button_padding_top))
            )

            // There are three outcomes: canClaim false shows no claim area, canClaim with
            // isClaimed shows a second claimed label, and canClaim without isClaimed shows the
            // claim button, which calls onClaimClick.
            if (canClaim) {
                if (isClaimed) {
                    // Text size is read in pixels from the application resources, 0 when unavailable
                    val textSizeRes = R.dimen.text_size
                    val textSizePx = if (textSizeRes != 0) {
                        try {
                            appContext.resources.getDimensionPixelSize(textSizeRes)
                        } catch (e: Throwable) {
                            0
                        }
                    } else {
                        0
                    }
                    Text(
                        text = stringResource(R.string.daily_task_claimed),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(horizontal = dimensionResource(R.dimen.default_horizontal_margin))
                            .padding(bottom = dimensionResource(R.dimen.daily_task_dialog_claim_button_padding_bottom))
                            .wrapContentSize(),
                        fontSize = FontSizeConverter.toSp(textSizePx),
                        color = AppColors.onSurface
                    )
                } else {
                    ButtonWithTextStyle(
                        modifier = Modifier
                            .padding(horizontal = dimensionResource(R.dimen.default_button_margin))
                            .padding(bottom = dimensionResource(R.dimen.daily_task_dialog_claim_button_padding_bottom))
                            .fillMaxWidth()
                            .wrapContentHeight(),
                        textResId = R.string.daily_task_claim,
                        onClick = { onClaimClick() }
                    )
                }
            }
        }

        // Picks daily_task_gift_open once claimed and daily_task_gift_normal otherwise; both
        // drawables share one size and the TopEnd position.
        val giftIcon =
            if (isClaimed) R.drawable.daily_task_gift_open else R.drawable.daily_task_gift_normal
        ResourceImage(
            resId = giftIcon,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(end = dimensionResource(R.dimen.daily_task_dialog_gift_right_margin))
                .size(dimensionResource(R.dimen.daily_task_dialog_gift_icon_size)),
        )

        // Composed last so it draws above the gift image, which shares the TopEnd corner; it calls
        // the same onClose as a tap on the Box.
        CloseButton(onClose)
    }
}

@Composable
fun TimerRow() {
    Row(
        modifier = Modifier.padding(
            top = dimensionResource(R.dimen.daily_task_dialog_timer_margin_top),
            start = dimensionResource(R.dimen.daily_task_dialog_task_margin_horizontal)
        ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ResourceImage(
            resId = R.drawable.timer,
            modifier = Modifier
                .size(dimensionResource(R.dimen.daily_task_dialog_timer_icon_size)),
        )
        CountdownText()
    }
}

/**
 * Fades the close icon in once, each time it enters composition; the extension receiver lets it
 * align within the caller's Box.
 */
@Composable
fun BoxScope.CloseButton(onClose: () -> Unit) {

    // Starts fully transparent, so the icon is invisible on its first frame until the animation
    // writes a value.
    val alpha = remember { mutableFloatStateOf(0f) }
    LaunchedEffect(Unit) {
        // animate runs from 0 to 1 with its default spec and writes each frame into alpha;
        // LaunchedEffect(Unit) keys on a constant, so recomposition does not restart the fade.
        animate(0f, 1f) { value, _ -> alpha.floatValue = value }
    }

    // alpha is read inside the graphicsLayer block, so each animation frame updates only the
    // layer's drawing, not the icon's layout.
    ResourceImage(
        resId = R.drawable.daily_task_dialog_close,
        modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(end = dimensionResource(R.dimen.default_horizontal_margin))
            .size(dimensionResource(R.dimen.daily_task_dialog_close))
            .graphicsLayer { this.alpha = alpha.floatValue }
            .debounceClickable(onClick = { onClose() })
    )

}

/**
 * Treats StateTicker.now() as a count of seconds and splits it into hours, minutes and seconds;
 * for example, 3725 gives 01:02:05. Hours are not wrapped at 24, so 90000 prints 25:00:00.
 */
@Composable
fun CountdownText() {
    // The initial read fills the first frame without waiting for the loop's first one-second
    // delay.
    val time = remember { mutableLongStateOf(StateTicker.now()) }
    LaunchedEffect(Unit) {
        // The loop ends only when the composable leaves composition, which cancels the effect's
        // coroutine while it waits in delay.
        while (true) {
            // Polls once per second; the text changes only when now() returns a different value,
            // because writing an equal long does not trigger recomposition.
            delay(1000)
            time.longValue = StateTicker.now()
        }
    }

    Text(
        modifier = Modifier.padding(start = dimensionResource(R.dimen.daily_task_dialog_timer_text_margin_left)),
        text = String.format(
            Locale.getDefault(),
            format = "%02d:%02d:%02d",
            time.longValue / 3600,
            (time.longValue % 3600) / 60,
            (time.longValue % 60)
        ),
        color = AppColors.onSurface,
        fontFamily = AppTypography.dinFontFamily,
        fontSize = dimensionResource(R.dimen.daily_task_dialog_timer_text_size).toSp(),
        maxLines = 1
    )
}

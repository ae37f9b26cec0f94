/*
 * Draws a daily-task dialog body inside a ConstraintLayout scope: a column with the task title and
 * a progress bar pinned top-start, and a count label pinned top-end that animates in and out with
 * isVisible. The class is itself a (Composer, Int) function that forwards to its stored content
 * lambda, so a caller can run it wherever that function shape is expected. All shown values come
 * from the constructor, so they stay fixed for the life of one instance.
 */
package app.dailytask2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.R
import androidx.compose.material3.LinearProgressIndicator
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.util.FontSizeConverter

class DailyTaskDialogBody(
    val visibleState: MutableState<Unit>,
    val constraintScope: ConstraintLayoutScope,
    val onDismiss: () -> Unit,
    val isVisible: Boolean,
    val titleRes: Int,
    val progress: Float,
    val currentCount: Int,
    val totalCount: Int
) : Function2<Composer, Int, Unit> {

    private val content: @Composable () -> Unit = {
        // Marks the constraint content as read so the layout is measured again.
        visibleState.value = Unit
        with(constraintScope) {
            // Clears the references the scope made on an earlier pass, so each run starts from a
            // fresh set before createRefs.
            reset()
            // Exactly two references are taken: one for the title and bar column, one for the
            // animated count.
            val (progressBarRef, buttonsRef) = createRefs()

            Column(
                modifier = Modifier
                    .constrainAs(progressBarRef) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    }
                    .wrapContentHeight()
            ) {
                // The title is capped at two lines, so the bar below it keeps its place for long
                // strings.
                Text(
                    text = stringResource(titleRes),
                    color = AppColors.primary,
                    fontSize = FontSizeConverter.toSp(dimensionResource(R.dimen.daily_task_dialog_task_title_size)),
                    fontFamily = AppTypography.rubikFontFamily,
                    maxLines = 2
                )
                // Material3 keeps the progress value within 0 to 1, so 0.4 fills 40% of the
                // full-width track and values outside that range clamp to an empty or full bar.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.daily_task_dialog_task_progress_padding_top))
                        .fillMaxWidth(1.0f)
                        .height(dimensionResource(R.dimen.daily_task_dialog_task_progress_height)),
                    color = AppColors.accent,
                    trackColor = Color(0xFF999999),
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp
                )
            }

            // When isVisible changes, AnimatedContent animates between a state with the count and
            // an empty one; false shows nothing at that corner.
            AnimatedContent(
                targetState = isVisible,
                modifier = Modifier.constrainAs(buttonsRef) {
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                },
                label = ""
            ) { visible ->
                if (visible) {
                    // With currentCount 3 and totalCount 5 this shows "3/5".
                    Text(text = "$currentCount/$totalCount")
                }
            }
        }
    }

    /**
     * The changed flags are passed through unchanged, so the caller's skip and recompose
     * information reaches the content lambda.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // A composable lambda compiles to a (Composer, Int) function, so it runs on the caller's composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }
}

/*
 * Draws the middle of a task card: a finished icon, or the current count followed by the target.
 * The count and target are fixed when the object is built, and only the finished flag is passed to
 * invoke. For that reason taskCard builds a new instance on each call with the values it was
 * given.
 */
package app.dailytask2

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import app.callbacks.ResourceImage
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.theme2.AppTheme.AppColors
import app.theme2.AppTheme.AppTypography
import app.util.FontSizeConverter

/**
 * 任务计数器内容组件
 * 显示任务当前进度和目标值
 */
class TaskCounterContent(val progressValue: Int, val target: Int) {
    /**
     * 绘制任务计数器UI
     * @param isFinished 任务是否完成
     */
    @Composable
    operator fun invoke(isFinished: Boolean) {
        // AnimatedContent keeps the last flag value and plays its default transition whenever
        // isFinished changes, such as when the animated count reaches the target.
        AnimatedContent(
            targetState = isFinished
        ) { finished ->
            if (finished) {
                // 完成状态显示对号图标
                ResourceImage(
                    resId = DrawableRes.daily_task_task_finished,
                    modifier = Modifier.size(dimensionResource(DimenIds.daily_task_dialog_task_finished_icon_size))
                )
            } else {
                // 进行中状态显示当前进度和目标值
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier.wrapContentSize()
                ) {
                    Text(
                        text = "$progressValue",
                        color = AppColors.onSurface,
                        fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.daily_task_dialog_task_current_value_text_size)),
                        fontWeight = FontWeight.Bold,
                        fontFamily = AppTypography.dinFontFamily
                    )
                    // The leading space and slash join the two texts, so a count of 3 against a
                    // target of 10 reads "3 / 10"; the target is drawn grey and not bold.
                    Text(
                        text = " / $target",
                        color = Color(0xFF555555),
                        fontSize = FontSizeConverter.toSp(dimensionResource(DimenIds.daily_task_dialog_task_target_value_text_size)),
                        fontFamily = AppTypography.dinFontFamily
                    )
                }
            }
        }
    }
}

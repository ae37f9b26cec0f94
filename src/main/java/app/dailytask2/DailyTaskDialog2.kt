/*
 * Renders daily task cards in two modes: animatedTaskProgress keeps remembered counters that a
 * progress effect updates, and taskItem draws a task's stored values directly. animatedTaskList
 * stacks taskItem cards in a column that slides in and out. Both modes end in taskCard, which
 * builds the sized, rounded card and hands the count, target and finished flag to
 * TaskCounterContent. Only the animated mode asks for a shadow. When a different task arrives, the
 * animated mode resets its remembered state during composition, before the effect restarts.
 */
@file:JvmName("DailyTaskDialog2")

package app.dailytask2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayout
import app.dimen.DimenIds

@Composable
fun animatedTaskProgress(
    modifier: Modifier,
    task: QuataNix.DailyTask
) {
    // These values are remembered without a key, so they survive recomposition and are only
    // replaced by the equality check below when a task unequal to lastTask is passed in.
    var lastTask by remember { mutableStateOf(task) }
    var animatedProgress by remember { mutableIntStateOf(task.progress) }
    var progress by remember { mutableFloatStateOf(task.progress.toFloat() / task.target) }
    var showBox by remember { mutableStateOf(false) }

    // 检测任务是否变化，如果变化则重置动画状态
    if (lastTask != task) {
        // Resetting here, during composition, makes a new task's card start from its own progress
        // and unfinished state instead of the previous task's animated values.
        lastTask = task
        animatedProgress = task.progress
        progress = task.progress.toFloat() / task.target
        showBox = false
    }

    // 任务变化时启动进度动画
    LaunchedEffect(task) {
        // The effect restarts whenever task changes and receives the start count (progress) and
        // end count (progressValue) with matching fractions: progress 3, progressValue 7 and
        // target 10 give 0.3 and 0.7. animatedProgress and showBox are passed as they read at
        // launch.
        ProgressAnimationEffect(
            task = task,
            progressValue = task.progressValue,
            progress = task.progress,
            animatedProgress = animatedProgress,
            showBox = showBox,
            newProgress = task.progressValue.toFloat() / task.target,
            currentProgress = task.progress.toFloat() / task.target
        ) { value, fraction ->
            animatedProgress = value
            // The card switches to the finished display once the animated count reaches the target.
            progress = fraction
            showBox = value >= task.target
        }
    }
    // The card reads the remembered values, so each callback update recomposes it, and unlike
    // taskItem it passes hasElevation true.
    taskCard(
        modifier = modifier,
        taskId = task.taskId,
        progressValue = animatedProgress,
        target = task.target,
        progress = progress,
        isFinished = showBox,
        hasElevation = true
    )
}

/**
 * Shows or hides the task column based on showContent. The offset lambdas use the full content
 * height, so the column slides in from above and back out past its own top over 500 ms.
 */
@Composable
fun animatedTaskList(
    showContent: MutableState<Boolean>,
    tasks: List<QuataNix.DailyTask>
) {
    // 带动画的任务列表容器
    AnimatedVisibility(
        visible = showContent.value,
        enter = slideInVertically(
            initialOffsetY = { -it }, // 从顶部滑入
            animationSpec = tween(durationMillis = 500)
        ),
        exit = slideOutVertically(
            targetOffsetY = { -it }, // 向顶部滑出
            animationSpec = tween(durationMillis = 500)
        ),
        modifier = Modifier.wrapContentSize()
    ) {
        Column(
            verticalArrangement = Arrangement.Top
        ) {
            // 显示所有任务
            tasks.forEach { task ->
                taskItem(modifier = Modifier, task = task)
            }
        }
    }
}

/**
 * Draws a task without animation: the count and fraction come from progressValue (7 of 10 gives
 * 0.7), and the finished state comes from isTargetReached rather than a comparison made here.
 */
@Composable
fun taskItem(
    modifier: Modifier,
    task: QuataNix.DailyTask
) {
    val taskId = task.taskId
    val progressValue = task.progressValue
    val target = task.target
    val progress = progressValue.toFloat() / task.target
    val isFinished = task.isTargetReached()

    taskCard(
        modifier = modifier,
        taskId = taskId,
        progressValue = progressValue,
        target = target,
        progress = progress,
        isFinished = isFinished,
        hasElevation = false
    )
}

/**
 * 单个任务卡片的UI构建函数
 */
@Composable
fun taskCard(
    modifier: Modifier,
    taskId: Int,
    progressValue: Int,
    target: Int,
    progress: Float,
    isFinished: Boolean,
    hasElevation: Boolean
) {
    // Top and side padding sit outside the fixed height, so the card's background covers only the
    // height resource and the width left after the side margins.
    val cardModifier = modifier
        .padding(
            top = dimensionResource(DimenIds.daily_task_dialog_task_padding_top)
        )
        .padding(
            horizontal = dimensionResource(DimenIds.daily_task_dialog_task_margin_horizontal)
        )
        .height(dimensionResource(DimenIds.daily_task_dialog_task_height))
        .fillMaxWidth(1f)

    // 任务UI容器，hasElevation 时带阴影
    ConstraintLayout(
        modifier = if (hasElevation) {
            // The shadow precedes the background with the same rounded shape so it shows beneath
            // the card, and the content padding comes last so it insets the counter without
            // shrinking the background.
            cardModifier
                .shadow(
                    elevation = dimensionResource(DimenIds.elevation_value),
                    shape = RoundedCornerShape(dimensionResource(DimenIds.daily_task_dialog_task_round))
                )
                .background(
                    color = Color(0xFFD8E5E3),
                    shape = RoundedCornerShape(dimensionResource(DimenIds.daily_task_dialog_task_round))
                )
                .padding(horizontal = dimensionResource(DimenIds.daily_task_dialog_task_content_padding_horizontal))
        } else {
            cardModifier
                .background(
                    color = Color(0xFFD8E5E3),
                    shape = RoundedCornerShape(dimensionResource(DimenIds.daily_task_dialog_task_round))
                )
                .padding(horizontal = dimensionResource(DimenIds.daily_task_dialog_task_content_padding_horizontal))
        }
    ) {
        // 中央内容（AnimatedContent 切换完成/进行中状态）
        TaskCounterContent(progressValue, target).invoke(isFinished)
    }
}

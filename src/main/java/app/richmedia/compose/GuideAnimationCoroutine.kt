/*
 * Wraps one of several suspend tasks as a function value that takes a CoroutineScope. caseId picks
 * the task, and target is cast to the type that task needs, so a target of the wrong type throws
 * ClassCastException when the task is invoked. Cases 1 and 3 collect AppStore.stateFlow through
 * collectors bound to a view model. Case 0 snaps a scroll offset, case 4 plays a finger-tap
 * animation, case 2 drains a flow, and any other id advances an unfinished guide step after one
 * second.
 */
package app.richmedia.compose

import app.R
import app.banner.ui.CategoryViewModel
import app.coroutines.EventCollector
import app.daily.DailyEventCollector
import app.daily.DailyViewModel
import app.guide.GuideStep
import app.richmedia.compose.ScrollState as AutoScrollState
import app.startup3.AppStore
import app.ui.guide.LibraryGuideController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

/**
 * 引导与动画相关的协程任务封装类
 */
class GuideAnimationCoroutine(private val target: Any?, private val caseId: Int) : suspend (CoroutineScope) -> Unit {

    /**
     * 执行协程逻辑，根据创建时指定的 caseId 执行不同的任务
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Cases are matched by value, not by their order here, so every unlisted id, negatives
        // included, falls to the else branch.
        when (caseId) {
            // 收集全局状态流
            1 -> AppStore.stateFlow.collect(DailyEventCollector(target as DailyViewModel, 0))
            // 收集全局状态流
            3 -> AppStore.stateFlow.collect(EventCollector(target as CategoryViewModel, 19))
            // 立即重置滚动偏移
            0 -> {
                val scrollState = target as AutoScrollState
                // Example: current index 5 and itemSize 100 give an offset of -500.
                scrollState.offset.snapTo(0f - scrollState.getCurrentIndex() * scrollState.getItemSize())
            }
            // 点击手势效果
            4 -> {
                val next = target as GuideStep
                val guideController = next.guideState as LibraryGuideController
                // Switches the finger drawable click, normal, click, normal, 500 ms apart (1.5 s
                // in all), then advances the guide with resetNext.
                guideController.params.fingerRes.intValue = R.drawable.guide_finger_click
                delay(500)
                guideController.params.fingerRes.intValue = R.drawable.guide_finger_normal
                delay(500)
                guideController.params.fingerRes.intValue = R.drawable.guide_finger_click
                delay(500)
                guideController.params.fingerRes.intValue = R.drawable.guide_finger_normal
                next.resetNext()
            }
            // 收集流直到结束，忽略其中的值
            2  -> (target as Flow<*>).collect()
            else -> {
                // 延迟后若尚未完成则进入下一步
                delay(1000)
                // If the coroutine is cancelled during the one-second delay, this check never runs
                // and the step is not advanced.
                val current = target as GuideStep
                if (!current.finished)
                    current.resetNext()
            }
        }
    }
}

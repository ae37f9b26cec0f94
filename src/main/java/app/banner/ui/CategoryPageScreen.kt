/*
 * Runs one startup step chosen by status inside a coroutine. Status 0 waits 1.5 s, then signals
 * that the delay has ended. Status 1 marks loading as started, sends three analytics events 20 ms
 * apart and later runs two startup tasks. Any other value forwards the library event stream to a
 * collector tied to the view model. The caller stays suspended until the branch's delays or
 * collection finish, so cancelling it stops the remaining steps.
 */
package app.banner.ui

import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import lazy.LazyTag
import app.startup3.AppInitViewModel
import app.startup3.LibraryEventBus
import app.startup3.LibraryEventCollector
import app.startupevent.DelayFinished
import app.startupevent.LoadingStarted
import kotlinx.coroutines.delay

//chạy các bước khởi động theo status
suspend fun CategoryPageScreen(viewModel: AppInitViewModel, status: Int) {
    when (status) {
        0 -> {
            //延迟1.5s后通知
            delay(1500)
            viewModel.dispatch(DelayFinished)
        }

        1 -> {
            //依次上报启动埋点，之后延时执行启动任务
            viewModel.dispatch(LoadingStarted)
            delay(20)
            AnalyticsFacade.logEvent(
                "app_loading_start",
                4,
                AnalysisBehavior.ActivityLifecycle
            )
            delay(20)
            AnalyticsFacade.logEvent(
                "app_sdk_completion",
                4,
                AnalysisBehavior.ActivityLifecycle
            )
            delay(20)
            AnalyticsFacade.logEvent(
                "home_page_display",
                4,
                AnalysisBehavior.ActivityLifecycle
            )
            delay(1000)
            // A null task is skipped, and the 2 s wait still follows.
            LazyTag.firstStartupTask()?.execute()
            delay(2000)
            LazyTag.secondStartupTask()?.execute()
        }

        else -> {
            LibraryEventBus.events.collect(
                LibraryEventCollector(
                    viewModel,
                    0
                )
            )
        }
    }
}

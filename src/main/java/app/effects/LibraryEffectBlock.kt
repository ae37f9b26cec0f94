// Written from its callers: the LaunchedEffect blocks of app/startup3/LibraryScreenKt (LibraryEffectBlock(viewModel, null, 2) in
// LibraryScreen, (viewModel, null, 1) in LibraryOverlay); no file of the first commit holds this class. Its kinds are the statuses of
// app/banner/ui/CategoryPageScreen(viewModel: AppInitViewModel, status) (first commit, not in the build), the decompiled body of
// the same suspend lambda: status 2 (its else branch) collects the library event bus into LibraryEventCollector(viewModel, 0) -
// the bus is AppStore.stateFlow (ProviderLambda 8: MutableStateFlow(InitEvent), the flow AppLifecycleObserver posts
// ResumeFromBackground on); status 1 is the start sequence: the three start events 20 ms apart (logEvent(name, 4, ActivityLifecycle),
// sent here as the analytics service's analysis(4, name, ...)), then two startup tasks. Its first step, dispatch(LoadingStarted),
// is AppInitViewModel.onIntent(LibraryHelper.Start) (a reading). Not done here because they exist nowhere:
// LazyTag.firstStartupTask() / secondStartupTask() at +1 s / +3 s (LazyTag is an empty marker interface). Status 0 (1.5 s delay,
// then dispatch(DelayFinished)) is built by no caller.
package app.effects

import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import app.startup3.AppInitViewModel
import app.startup3.AppStore
import app.startup3.LibraryEventCollector
import elbeNex.LibraryHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

class LibraryEffectBlock(
    private val viewModel: AppInitViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            1 -> {
                // Starts the home's load (the decompiled dispatch(LoadingStarted); read as
                // AppInitViewModel.onIntent(LibraryHelper.Start)), then the three start events, 20 ms
                // apart, in this order.
                viewModel.onIntent(LibraryHelper.Start)
                for (name in arrayOf("app_loading_start", "app_sdk_completion", "home_page_display")) {
                    delay(20)
                    try {
                        AnalyticsFacade.getDelegate()?.analysis(4, name, null, AnalysisBehavior.ActivityLifecycle, false)
                    } catch (e: Throwable) {
                        // A failing analytics service never reaches the screen, as in AnalyticsFacade.
                    }
                }
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                (AppStore.stateFlow as Flow<Any?>).collect(LibraryEventCollector(viewModel, 0))
            }
            else -> throw IllegalStateException("LibraryEffectBlock: no body for kind $kind")
        }
    }
}

// Written from its callers: three merged lambdas of DailyScreenKt's DailyContent (no file of the first commit holds them): the grid's load-more callback iL1IlIiI_2(sharedViewModel, 22), the list-event effect FileTruncateCoroutine(sharedViewModel, resultState, loadMore) and the start effect onDailyScreenStart(); behaviour from DailyViewModel.handleIntent (LoadMoreList), from app.home.StateCollector kind 5, which maps exactly the app.ui.loadstate results the daily loader sends (LoadInitFail, LoadMoreSuccess, Loaded, ...) onto a ResultStateHolder and a LoadMoreController, and from PlaySoundCoroutine case 17 ("daily_page_show").
package app.daily

import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import app.home.StateCollector
import app.loading.ResultStateHolder
import app.loadmore.LoadMoreController
import app.ui.loadstate.LoadMoreList

/** The daily grid's load-more callback: asks [viewModel] for the next page. [kind] 22 is the only one built. */
class DailyLoadMore(
    private val viewModel: DailyViewModel,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (LoadMoreController) -> Unit {
    override fun invoke(controller: LoadMoreController) {
        viewModel.handleIntent(LoadMoreList.INSTANCE)
    }
}

/** Follows [viewModel]'s list results for as long as it runs: page state into [resultState], paging into [loadMore]. */
suspend fun collectDailyEvents(viewModel: DailyViewModel, resultState: ResultStateHolder, loadMore: LoadMoreController) {
    viewModel.uiEvents.collect(StateCollector(resultState, loadMore, 5))
}

/** Run when the daily screen starts: logs "daily_page_show" every time (the body of the merged start lambda PlaySoundCoroutine case 17). */
suspend fun onDailyScreenStart() {
    AnalyticsFacade.logAnalysisWithoutBundle("daily_page_show", AnalysisBehavior.EveryTime)
}

package collectioncontract

import app.loading.state.IdleAction
import app.loading.state.LoadFinished
import app.loading.state.LoadInitAction
import app.loading.state.LoadMoreAction

/**
 * What CollectionViewModel (the My tab's in-progress / finished pictures) is asked to do:
 * [LoadIntent] loads the first page again, [RefreshIntent] appends the next page.
 */
sealed class CollectionIntent

sealed class LoadIntent : CollectionIntent() {
    object Default : LoadIntent()
}

object RefreshIntent : CollectionIntent()

// Its states are the shared list states (StateSelectorLambda 27 reads them for ProgressScreen).
typealias Initial = IdleAction
typealias Loaded = LoadInitAction
typealias LoadedPage = LoadMoreAction

// Its one-off UI events: loading markers and the page summary (empty, no more pages).
typealias ShowLoading = loading.LoadInitLoading
typealias RefreshLoading = loading.RefreshLoading
typealias Summary = LoadFinished
typealias SummaryUpdate = LoadFinished

package detailcontract

import intents.UiIntent
import mvi.UiState

/**
 * The collection detail page's state (CollectionDetailViewModel): the loaded items and whether a
 * refresh is running (the same two fields UiStateUpdater copies as CollectionUiState).
 */
data class CollectionDetailState(val items: List<Any>, val isRefreshing: Boolean) : UiState

/** Appends the next page, unless a load is running; answered with NoMoreDataEffect once all is in. */
object LoadMoreIntent : UiIntent

/** Loads the first page again, unless a load is running. */
object ReloadIntent : UiIntent

/** Empties the item list (also during a load) and sends ResetEffect. */
object ResetIntent : UiIntent

/** One-off effect: every item is loaded, nothing more to append. */
object NoMoreDataEffect

/** One-off effect: the item list was emptied. */
class ResetEffect

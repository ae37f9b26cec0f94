// Written from its callers: the pending gifts and the claim call app/banner/action/JourneyMainScreen.kt uses
// (journeyState.pendingGifts, viewModel.claimGift(claimed)); no file of the first commit holds them.
// pendingGifts is app/callbacks/IndexedInvoker case 11 (the gift levels that are claimed and not yet expanded, as
// JourneyGiftState); claimGift hands them to the view model's ClaimGiftList intent, which stores them and marks the
// levels. ClaimResultDialog calls back with true only when its claim animation has finished.
package app.banner.action

import app.callbacks.IndexedInvoker
import app.journey.state.JourneyGiftState
import app.journey.state.JourneyState
import app.model2.ClaimGiftList

@Suppress("UNCHECKED_CAST")
val JourneyState.pendingGifts: List<JourneyGiftState>
    get() = IndexedInvoker(this, 11).invoke() as List<JourneyGiftState>

/** Claims the current journey's pending gifts when [claimed] is true. */
fun CollectionViewModel.claimGift(claimed: Boolean) {
    if (!claimed) return
    handleIntent(ClaimGiftList(currentJourneyState()?.pendingGifts.orEmpty()))
}

package app.model2

import app.journey.state.GiftDetailHolder

/**
 * Fresh journey state, told apart from LoadInitCached only by type.
 */
data class LoadInitSuccess(val data: GiftDetailHolder.JourneyState) : JourneyEvent()

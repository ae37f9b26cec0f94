/*
 * Wraps the gift state that is handed to the save and share callbacks.
 */
package app.gift.ui

import app.journey.state.JourneyGiftState as GiftDetailHolder

data class JourneyShareSaveData(
	val state: GiftDetailHolder,
)

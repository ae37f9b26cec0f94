/*
 * Analytics action carrying a journey gift state for saving; toString drops the Action suffix.
 */
package app.dialog.state

import app.jigsaw.analytics.JigsawAnalytics
import app.journey.state.JourneyGiftState

data class JourneyGiftSaveAction(
    val detail: JourneyGiftState,
) : JigsawAnalytics() {
    override fun toString(): String = "JourneyGiftSave(detail=$detail)"
}

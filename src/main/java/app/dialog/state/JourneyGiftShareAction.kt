/*
 * Analytics action carrying a journey gift state for sharing; toString drops the Action suffix.
 */
package app.dialog.state

import app.jigsaw.analytics.JigsawAnalytics
import app.journey.state.JourneyGiftState

data class JourneyGiftShareAction(
    val detail: JourneyGiftState,
) : JigsawAnalytics() {
    override fun toString(): String = "JourneyGiftShare(detail=$detail)"
}

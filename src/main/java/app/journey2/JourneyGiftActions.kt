// Written from its callers: the save and share actions JourneyScreen's gift dialog calls on the activity's
// JigsawViewModel (no file of the first commit holds them). They are app/jigsaw/actions/ShareCallback kinds 7 and
// else, which hand JourneyGiftSaveAction / JourneyGiftShareAction(data.state) to JigsawViewModel.handleIntent.
package app.journey2

import app.gift.ui.JourneyShareSaveData
import app.jigsaw.actions.JigsawViewModel
import app.jigsaw.actions.ShareCallback

/** Saves the selected gift's image. */
fun JigsawViewModel.onHoldConfirm(data: JourneyShareSaveData) = ShareCallback(this, 7).invoke(data)

/** Shares the selected gift's image. */
fun JigsawViewModel.onHoldDismiss(data: JourneyShareSaveData) = ShareCallback(this, 8).invoke(data)

/*
 * Handles the outcome of a level download for a JigsawViewModel. Mode 0 covers the gift journey
 * level, and every other mode covers the regular jigsaw level. On Failure, both paths set the view
 * model's state to Failed and send a UI event with a path-specific code. On Success, both move the
 * downloaded file from absolutePath to a resolved destination. The non-zero path also flushes
 * analytics first, records the failure, sets the state from the move's result, and then starts
 * loadJigsaw.
 */
package app.game.events

import app.download.BaseJourney
import app.download.Failure
import app.download.Success
import app.files.moveFile
import kotlinx.coroutines.flow.FlowCollector
import app.home.ui.GiftDialogCallbacks
import jigsaw.model.timer.JigsawLevels
import app.marker.LoadResult
import app.marker.launchSafely
import com.renleria.puzzle.data.model.JourneyLevelDetail

internal class AdPublisherSdk(
    private val viewModel: JigsawViewModel,
    private val absolutePath: String,
    private val mode: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> {
                // The cast throws for any value that is not a BaseJourney. A BaseJourney that is
                // neither Failure nor Success passes through with no effect.
                value as BaseJourney
                if (value is Failure) {
                    viewModel.state = LoadResult.Failed
                    viewModel.sendUiEvent(GiftDialogCallbacks.ActionDispatcher(12))
                } else if (value is Success) {
                    // move the downloaded file to the gift level location
                    val destFile = JigsawLevels.resolveJourneyFile(
                        "journey_gift_" + (viewModel.jigsawDetail as JourneyLevelDetail).uuid,
                        null
                    )
                    moveFile(absolutePath, destFile)
                }
            }

            else -> {
                value as BaseJourney
                val analytics = viewModel.analytics
                val jigsawDetail = viewModel.jigsawDetail
                // The flush runs before the outcome check, so it happens for successes as well as
                // failures.
                analytics.flush()
                if (value is Failure) {
                    viewModel.state = LoadResult.Failed
                    viewModel.sendUiEvent(GiftDialogCallbacks.ActionDispatcher(13))
                    analytics.trackEvent(jigsawDetail, "downloadFail")
                } else if (value is Success) {
                    val destFile = JigsawLevels.resolveJigsawFile(jigsawDetail.uuid, null)
                    // The state becomes Success only when moveFile reports true.
                    viewModel.state =
                        if (moveFile(
                                first = absolutePath,
                                second = destFile
                            )
                        ) LoadResult.Success else LoadResult.Failed
                    // loadJigsaw is launched after the state is set, even when the move failed and
                    // the state is Failed.
                    viewModel.launchSafely { viewModel.loadJigsaw() }
                }
            }
        }
    }
}

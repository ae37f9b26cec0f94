package app.game.events

import app.download.BaseJourney
import app.download.Failure
import app.download.Success
import app.home.ui.ActionDispatcher
import app.marker.LoadResult
import app.util2.FileUtils
import jigsaw.model.timer.JigsawLevels
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles the events of one download started by saveJourneyGift: [caseIndex] 0 is the journey
 * gift image, any other value the level's picture. A finished file is moved from its temp [path]
 * to the file JigsawLevels reads (<dir>/<id>.rsc). For the picture the board is then loaded, and a
 * failure shows the error state; the presenter's load status ends as Success or Failed, so a
 * failed picture can be loaded again.
 */
class DownloadCollector(
    private val presenter: PuzzleGamePresenter,
    private val path: String,
    private val caseIndex: Int,
) : FlowCollector<BaseJourney> {
    override suspend fun emit(value: BaseJourney) {
        val detail = presenter.detail
        if (caseIndex == 0) {
            // A failed gift download is dropped; the level download still follows.
            if (value is Success) {
                val id = "journey_gift_" + detail.uuid
                FileUtils.moveFile(path, JigsawLevels.getJourneyPath(id) + id + ".rsc")
            }
            return
        }
        if (value is Success) {
            FileUtils.moveFile(path, JigsawLevels.getJigsawPath(detail.uuid) + detail.uuid + ".rsc")
            presenter.state = LoadResult.Success
            PuzzleGamePresenter.refreshBoard(presenter, JigsawLevels.loadJigsaw(detail))
        } else if (value is Failure) {
            presenter.state = LoadResult.Failed
            // Case 9 sets the play state to Error.
            presenter.updateState(ActionDispatcher(9))
        }
    }
}

/*
 * Downloads a level resource to the given path and, when asked and the journey level has a gift
 * image URL, first downloads that gift image to a timestamped .tmp file. Both downloads are flows
 * collected by DownloadCollector on the same presenter, tagged 0 for the gift and 1 for the level,
 * and the gift flow is collected before the level download starts.
 */
package app.game.events

import com.dravavo.core.I1Lii1i1lL1_2
import com.renleria.puzzle.data.model.JourneyLevelDetail
import download.ResLoadType
import jigsaw.model.timer.JigsawLevels

/**
 * Downloads the journey gift image first when requested, then the level resource.
 */
suspend fun saveJourneyGift(
    downloadGift: Boolean,
    presenter: PuzzleGamePresenter,
    url: String,
    path: String
) {
    if (downloadGift) {
        val detail = presenter.detail
        if (detail is JourneyLevelDetail) {
            val giftImageUrl = detail.levelBean.giftImageUrl
            // A null or empty gift URL skips the gift download, and the level download still runs.
            if (giftImageUrl != null && giftImageUrl.isNotEmpty()) {
                val giftUrl = detail.levelBean.giftImageUrl
                val id = "journey_gift_" + detail.uuid
                // The millisecond timestamp gives each attempt its own .tmp name under the
                // journey's download/ folder.
                val tempPath = JigsawLevels.getJourneyPath(id) + "download/" + System.currentTimeMillis() + ".tmp"
                I1Lii1i1lL1_2
                    .i1iL1ILlll1lL(ResLoadType.LOCAL, giftUrl, tempPath)
                    .collect(DownloadCollector(presenter, tempPath, 0))
            }
        }
    }
    I1Lii1i1lL1_2
        .i1iL1ILlll1lL(ResLoadType.LOCAL, url, path)
        .collect(DownloadCollector(presenter, path, 1))
}

package jigsaw

import com.renleria.puzzle.data.model.JigsawDetail
import loading.PictureLoadListener

/**
 * Told what the player does with one puzzle, and (as a PictureLoadListener) how long it took to
 * open; PuzzleEventReporter reports each to analytics.
 */
interface JigsawEventListener : PictureLoadListener {
    fun onPictureLoadingEnter(detail: JigsawDetail)
    fun onPictureEntryFailure(detail: JigsawDetail, cause: String)
    fun onPiecePlaced(detail: JigsawDetail, left: Boolean)
    fun onPieceDragged(detail: JigsawDetail, left: Boolean)
    fun onPictureCompleted(detail: JigsawDetail)
}

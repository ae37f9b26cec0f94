/*
 * Applies one database change for a jigsaw detail, chosen by an action code. After a delete or an
 * update, the code emits a state on JourneyCache.journeyFlow so listeners can animate the change.
 */
package melneTro

import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.ProgressAttr
import com.renleria.puzzle.data.model.JigsawDetail
import app.journey.state.EndDragAnimation
import app.journey.state.JigsawDetailState

class JigsawDbWriteTask(
    val detail: JigsawDetail,
    val action: Int
) {
    suspend operator fun invoke() {
        // Each emit comes after both DAO calls, so collectors hear of the change only after the
        // writes have returned.
        when (action) {
            // Both removals are keyed by the same uuid: the puzzle data and its journey progress.
            DELETE_JIGSAW -> {
                JigsawDb.instance.jigsawDao().clearPuzzleData(detail.uuid)
                JigsawDb.instance.journeyLevelDao().deleteProgress(detail.uuid)
                JourneyCache.journeyFlow.emit(
                    JigsawDetailState(EndDragAnimation.Delete, detail))
            }
            ONLY_UPDATE_IMAGE -> {
                JigsawDb.instance.jigsawDao().insert(arrayOf(detail.attr))
                // The progress comes from the same detail whose attributes were just written.
                val progress = ProgressAttr.fromDetail(detail)
                JigsawDb.instance.journeyLevelDao().upsert(progress)
                JourneyCache.journeyFlow.emit(
                    JigsawDetailState(EndDragAnimation.Update, detail))
            }
            // any other action only writes the attributes
            else -> JigsawDb.instance.jigsawDao().insert(arrayOf(detail.attr))
        }
    }

    /**
     * Codes for the action argument. Any other value, such as 2, falls through to the
     * attribute-only insert.
     */
    companion object {
        const val DELETE_JIGSAW = 0
        const val ONLY_UPDATE_IMAGE = 1
    }
}

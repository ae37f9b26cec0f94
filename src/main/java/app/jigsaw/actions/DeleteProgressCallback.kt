// Written from its callers: the delete action of the progress delete dialog (no file of the first commit holds it; ShareCallback kind 6 names it as the missing hub iL1IlIiI_2(detail, 17); behaviour from its collection twin CacheEntryLambda case 0 and from JigsawDbWriteTask.DELETE_JIGSAW, which nothing else runs).
package app.jigsaw.actions

import com.renleria.puzzle.data.model.ProgressDetail
import kotlinx.coroutines.launch
import melneTro.JigsawDbWriteTask
import melneTro.JourneyCache

/**
 * Run once the player confirms the delete dialog of a picture in progress (DialogEntry.callback;
 * the argument is the dialog's item and is not read). The picture's cached attributes leave
 * JourneyCache under its lock, then JigsawDbWriteTask deletes its rows and publishes the Delete
 * state the lists collect.
 */
class DeleteProgressCallback(private val detail: ProgressDetail) : (Any) -> Any {
    override fun invoke(item: Any): Any {
        synchronized(JourneyCache.jigsawAttrs) {
            JourneyCache.jigsawAttrs.remove(detail.uuid)
        }
        JourneyCache.scope.launch { JigsawDbWriteTask(detail, JigsawDbWriteTask.DELETE_JIGSAW)() }
        return Unit
    }
}

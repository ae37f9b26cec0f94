/*
 * Matches a ProgressDetail to a JigsawDetail by equal uuid, so it can serve directly as a filter
 * or find predicate.
 */
package app.collection.viewmodel

import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.ProgressDetail

class UuidMatchPredicate(private val detail: JigsawDetail, private val mode: Int) : (ProgressDetail) -> Boolean {
    /**
     * Every mode value, including 0 and 1, performs the same uuid comparison.
     */
    override fun invoke(progress: ProgressDetail): Boolean = when (mode) {
        0 -> progress.uuid == detail.uuid
        1 -> progress.uuid == detail.uuid
        else -> progress.uuid == detail.uuid
    }
}

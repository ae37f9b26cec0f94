/*
 * On disposal, and only when enabled, cancels any load scheduled for detail. For a LibraryDetail
 * it then drops that category's record and asks for the category to load again. A "New" category
 * disposed within ten seconds of the session state's stopMillis stops right after the cancel and
 * keeps its record.
 */
package app.callbacks

import androidx.compose.runtime.DisposableEffectResult

import app.analytics6.JigsawLoadManager
import app.channel2.ChannelRegistry as SessionManager

import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail

class DetailDisposableEffect(@JvmField val detail: JigsawDetail, @JvmField val enabled: Boolean) : DisposableEffectResult {
    override fun dispose() {
        if (enabled) {
            val pendingRunnables: LinkedHashMap<*, *> = JigsawLoadManager.pendingRunnables
            JigsawLoadManager.cancelScheduledLoad(detail)
            if (detail is LibraryDetail) {
                if (detail.category.equals("New", ignoreCase = true)) {
                    val state = SessionManager.stateHolder()
                    // Skip reloading the "New" category within ten seconds of the recorded time
                    if (Math.abs(System.currentTimeMillis() - state.stopMillis) < 10 * 1000L) {
                        return
                    }
                }
                val map = JigsawLoadManager.categoryRecords
                // The removal holds the map's monitor, so it cannot interleave with other code
                // that locks this same map.
                synchronized(map) {
                    map.remove(detail.category)
                }
                if (!JigsawLoadManager.tryLoadCategory(detail.category)) {
                    JigsawLoadManager.loadCategory(detail.category, false)
                    return
                }
            }
        }
    }
}

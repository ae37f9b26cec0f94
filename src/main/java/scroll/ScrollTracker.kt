// Written from its caller: no file of the first commit holds it, and no file builds app/journey/util/TaskDispatcher
// case 18, which refreshes the tracker's two flags from its compute functions; the flags follow compose ScrollState's
// rule (forward while below the maximum, backward while above 0).
package scroll

import androidx.compose.foundation.ScrollState

class ScrollTracker(private val scrollState: ScrollState) {
    var canScrollForward: Boolean = false
    var canScrollBackward: Boolean = false

    fun computeCanScrollForward(): Boolean = scrollState.value < scrollState.maxValue

    fun computeCanScrollBackward(): Boolean = scrollState.value > 0
}

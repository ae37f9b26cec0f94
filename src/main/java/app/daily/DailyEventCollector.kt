package app.daily

import app.startup3.LibraryEvent as LibraryEventType
import app.startup3.LibraryEventType as ResumeFromBackground
import app.startup3.ResumeFromBackground as RouteMarker
import app.ui.loadstate.TryRefreshList
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects daily lifecycle and background-resume events.
 * Variant 0 handles library events; any other variant reacts to boolean updates by refreshing the daily cache.
 */
class DailyEventCollector(
    private val viewModel: DailyViewModel,
    private val variant: Int
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // This cast throws ClassCastException if variant 0 receives anything other than a
                // LibraryEventType.
                val event = value as LibraryEventType
                if (event == ResumeFromBackground || event is RouteMarker) {
                    viewModel.handleIntent(TryRefreshList.INSTANCE)
                }
            }
            else -> {
                // The Boolean is cast but never read. Any Boolean triggers a refresh, and a
                // non-Boolean throws.
                value as Boolean
                viewModel.refreshDailyCache()
            }
        }
    }
}

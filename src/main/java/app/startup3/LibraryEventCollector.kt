/*
 * Handles values collected from a flow on an AppInitViewModel, with caseIndex choosing the
 * handling. Case 0 sends a Resume intent for the init event or any ReloadEvent. Any other index
 * expects a Boolean, marks library init as successful and then asks for a data load.
 */
package app.startup3

import elbeNex.LibraryEffect
import app.home.LibraryInitSuccess
import app.startup3.ResumeFromBackground as ReloadEvent
import app.startup3.LibraryEventType as InitEvent
import elbeNex.LibraryHelper
import kotlinx.coroutines.flow.FlowCollector

class LibraryEventCollector(
    val viewModel: AppInitViewModel,
    val caseIndex: Int,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (caseIndex) {
            0 -> {
                val event = value as LibraryEvent
                if (event == InitEvent || event is ReloadEvent) {
                    viewModel.onIntent(LibraryHelper.Resume)
                }
            }
            else -> {
                value as Boolean
                viewModel.updateState(LibraryInitSuccess)
                viewModel.loadData(false, true)
            }
        }
    }
}

// Written from its callers: no file of the first commit holds app.journey.InstanceProvider. The
// lazy initializers app.auth.ui.CoinStore hands to lazy(): 15 opens the store its coin counts are kept
// in (the shared default store, as JourneyPreferences opens it), 16 the flow each new total is sent to
// (shaped like AppInitTask case 4's flow).
package app.journey

import app.storage.KeyValueStore
import kotlinx.coroutines.flow.MutableSharedFlow

class InstanceProvider(private val id: Int) : () -> Any {
    override fun invoke(): Any = when (id) {
        15 -> KeyValueStore()
        else -> MutableSharedFlow<Int>()
    }
}

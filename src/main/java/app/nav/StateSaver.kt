// Written from its callers: the two saved-state providers NavHostFragment's controller factory registers
// (app.callbacks.IndexedInvoker case 28; no file of the first commit holds them; bodies from the keys they are registered under).
package app.nav

import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import androidx.savedstate.SavedStateRegistry

class StateSaver(private val target: Any, private val caseIndex: Int) : SavedStateRegistry.SavedStateProvider {
    override fun saveState(): Bundle = when (caseIndex) {
        // "android-support-nav:fragment:navControllerState": the controller's own saved state.
        2 -> (target as NavHostController).saveState() ?: Bundle.EMPTY
        // "android-support-nav:fragment:graphId": the graph id, when there is one.
        else -> {
            val graphId = (target as NavHostFragment).graphId
            Bundle().apply { if (graphId != 0) putInt("android-support-nav:fragment:graphId", graphId) }
        }
    }
}

package app.home.ui

import app.navigation.GameController
import app.navigation.PopUpToOptions

/**
 * Navigates to a route through the registered navigator while it is still active.
 */
object BottomSettle : GameController() {

    fun navigateTo(route: String) {
        val options = PopUpToOptions(route, null, true, false, true, true)
        // Navigation is skipped silently when no navigator is registered or the host reports it
        // has been released.
        val host = navigator
        if (host != null && !host.isClosedForSend) {
            host.trySend(options)
        }
    }
}

package app.navigation

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.SendChannel

/**
 * Base of the app's navigators (LinkNavigator, BottomSettle): they send navigation requests to
 * the running NavHost through [navigator]. Each is bound to MainActivity's lifecycle by
 * TaggedLifecycleObserver kind 3: onCreate records [ownerHash], clears [destroyed] and calls
 * [reset]; onDestroy of that same owner sets [destroyed] and drops [collector].
 */
abstract class GameController {
    /** hashCode of the activity that last ran onCreate. */
    var ownerHash: Int = 0

    /** True once that activity is destroyed; no request is sent then. */
    var destroyed: Boolean = false

    /** The host side: the NavHost collects collector.requests and navigates. Null until [reset]. */
    var collector: NavCollector? = null

    /** Starts a fresh request channel for a new activity. */
    fun reset() {
        collector = NavCollector()
    }

    /** Where requests go: the current channel, or null when none is registered or the activity is gone. */
    val navigator: SendChannel<NavRouteTarget>?
        get() = if (destroyed) null else collector?.requests

    /**
     * Opens [route], popping back to [popUpToRoute] (or to the graph's root with [popUpToRoot])
     * first; skipped silently when no host is registered or it has been released.
     */
    fun navigate(
        route: String,
        popUpToRoute: String? = null,
        popUpToRoot: Boolean = false,
        inclusive: Boolean = false,
        saveState: Boolean = false,
        restoreState: Boolean = false,
    ) {
        val host = navigator
        if (host != null && !host.isClosedForSend) {
            host.trySend(PopUpToOptions(route, popUpToRoute, popUpToRoot, inclusive, saveState, restoreState))
        }
    }

    /** Goes back to the previous screen (NavRouteTarget.Up); skipped like [navigate] when no host is there. */
    fun navigateUp() {
        val host = navigator
        if (host != null && !host.isClosedForSend) {
            host.trySend(NavRouteTarget.Up)
        }
    }
}

/**
 * The host-side end of a navigator: the requests waiting for the NavHost, and the [listener] the
 * host registered (cleared when the activity goes).
 */
class NavCollector {
    val requests = Channel<NavRouteTarget>(Channel.BUFFERED)

    var listener: Any? = null
}

// Written from its callers: RemoteConfigStore.fetchRemoteConfig(), which UiActionFunction case 27 launches
// when no remote value is there yet (no file of the first commit holds it; behaviour from RemoteConfigStore.whenReady
// and MainActivity, which starts the one remote-config fetch whose FetchCompleteHandler stores the values).
package app.remoteconfig

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Suspends until the remote-config fetch has completed (at once when it already has) and returns
 * whether it succeeded; the values themselves are stored by FetchCompleteHandler.
 */
suspend fun RemoteConfigStore.fetchRemoteConfig(): Boolean = suspendCancellableCoroutine { cont ->
    val callback: (Boolean) -> Unit = { success -> if (cont.isActive) cont.resume(success) }
    // whenReady keeps its callbacks through SoftReference; the handler below keeps this one
    // strongly reachable for as long as the wait lasts.
    cont.invokeOnCancellation { callback.hashCode() }
    whenReady(callback)
}

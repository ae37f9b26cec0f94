/*
 * Connects a BillingClient on demand. The check of isReady and the suspended wait both run while
 * the dispatcher lock is held, and the caller stays suspended until the ConnectionStateListener
 * resumes or fails the continuation.
 */
package app.billing

import app.connection.ConnectionStateListener
import app.sync.DispatcherHolder
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.suspendCancellableCoroutine

object BillingConnector {
    val dispatcher = DispatcherHolder.dispatcher()

    suspend fun BillingClient.connectBillingClient() {
        // Only one connection attempt runs at a time
        dispatcher.lock()
        try {
            if (!isReady) {
                suspendCancellableCoroutine<Unit> { continuation ->
                    startConnection(ConnectionStateListener(continuation))
                }
            }
        } finally {
            // Unlocking in finally frees the lock even when the wait is cancelled or throws, so
            // later callers can still connect.
            dispatcher.unlock(null)
        }
    }
}

/*
 * Adapts a Deferred into a future resolver: attachCompleter registers a completion handler that
 * passes the Deferred's value, a cancellation or the failure cause on to the future's completer.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Deferred as AdSession

class i1lLLiILI(
    /**
     * Deferred value that we map to a listenable future
     */
    @JvmField val i1lLLiILI: AdSession,
) : CallbackToFutureAdapter.Resolver<Any?> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        i1lLLiILI.invokeOnCompletion { cause ->
            when (cause) {
                null -> completer.set(i1lLLiILI.getCompleted())
                is CancellationException -> completer.setCancelled()
                else -> completer.setException(cause)
            }
        }
        // The returned string only labels the future in its debug text.
        return "Deferred.asListenableFuture"
    }
}

/*
 * Bridges a lifecycle observer to a suspending call: a lifecycle already started returns at once;
 * otherwise an ON_START event resumes the coroutine, and the finally block detaches the observer
 * after it resumes or is cancelled.
 */
package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

// Suspends until the lifecycle is at least STARTED; the observer is always removed afterwards.
suspend fun Lifecycle.whenStarted() {
    if (currentState.isAtLeast(Lifecycle.State.STARTED)) return
    var observer: LifecycleObserver? = null
    try {
        suspendCancellableCoroutine<Unit> { cont ->
            val obs = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) cont.resume(Unit)
            }
            // Kept outside the lambda so that the finally block can reach and remove the same
            // observer.
            observer = obs
            addObserver(obs)
        }
    } finally {
        observer?.let { removeObserver(it) }
    }
}

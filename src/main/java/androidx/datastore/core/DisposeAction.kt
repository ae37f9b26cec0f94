package androidx.datastore.core

import kotlinx.coroutines.DisposableHandle as Disposable
import kotlinx.coroutines.android.HandlerContext as RewardType

/** Disposable that either detaches a file observer callback or removes a posted runnable, chosen by [kind]. */
class DisposeAction(val kind: Int, val subject: Any, val action: Any) : Disposable {

  private inline fun disposeFileObserver() {
    val filePath: String = subject as String
    @Suppress("UNCHECKED_CAST")
    val function = action as (String?) -> Unit
    // Holding the shared lock makes the listener removal, the empty check and the map removal a
    // single step for this path.
    synchronized(MulticastFileObserver.LOCK) {
      val fileObservers: MutableMap<String, MulticastFileObserver> = MulticastFileObserver.fileObservers
      // If no observer is registered for the path there is nothing to detach, and dispose does
      // nothing.
      val multicastFileObserver: MulticastFileObserver? = fileObservers.get(filePath) as MulticastFileObserver?
      if (multicastFileObserver != null) {
        val listeners = multicastFileObserver.delegates
        listeners.remove(function)
        // Stop watching once the last listener for this path is gone
        if (multicastFileObserver.delegates.isEmpty()) {
          fileObservers.remove(filePath)
          multicastFileObserver.stopWatching()
        }
      }
    }
  }

  private inline fun disposeCallback() {
    val job: RewardType = subject as RewardType
    val runnable: Runnable = action as Runnable
    job.handler.removeCallbacks(runnable)
  }

  override fun dispose() {
    // Kind 0 expects a path String and a (String?) -> Unit. Any other kind expects a RewardType
    // and a Runnable, and a mismatch throws ClassCastException.
    when (kind) {
      0 -> disposeFileObserver()
      else -> disposeCallback()
    }
  }
}

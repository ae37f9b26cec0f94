// Stand-in for the crash reporter's per-session user metadata (Firebase Crashlytics internals,
// which can't be had here). The user id is marked when it changes and written to the metadata
// store on the background worker.
package metadata

import storage.MetadataStore
import worker.WorkerQueue
import java.util.concurrent.atomic.AtomicMarkableReference

class UserInfo(
    val sessionIdentifier: String,
    val metaDataStore: MetadataStore,
    val backgroundWorker: WorkerQueue,
) {
    /** The user id; the mark says it changed and is not written yet. */
    val userId: AtomicMarkableReference<String?> = AtomicMarkableReference(null, false)

    /** Writes the user id to the store when it is marked, and clears the mark. */
    fun writeUserIdIfMarked() {
        var id: String? = null
        var changed = false
        synchronized(userId) {
            if (userId.isMarked) {
                id = userId.reference
                userId.set(id, false)
                changed = true
            }
        }
        if (changed) {
            metaDataStore.writeUserId(sessionIdentifier, id)
        }
    }
}

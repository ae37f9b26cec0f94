// Stand-in for coil's disk LRU cache as bundled in the app (its entry, snapshot and editor code is
// in app.cache and app.storage.PreferenceDelegate, the cache class itself is not in the sources).
// Only the members that code calls; no journal is written, so nothing survives a restart.
package app.cache

import app.storage.PreferenceDelegate
import kotlin.coroutines.CoroutineContext
import okio.FileSystem
import okio.Path

class DrawableResult(
    @JvmField val fileSystem: FileSystem,
    @JvmField val directory: Path,
    coroutineContext: CoroutineContext,
    @JvmField val maxSize: Long,
) {
    @JvmField
    val lock = Any()

    /** Deletes the entry's files. */
    @Throws(java.io.IOException::class)
    fun removeEntry(entry: CacheEntry): Boolean {
        for (i in 0 until 2) {
            fileSystem.delete(entry.cleanFiles[i], false)
            fileSystem.delete(entry.dirtyFiles[i], false)
            entry.lengths[i] = 0L
        }
        entry.readable = false
        return true
    }

    companion object {
        /**
         * Ends [editor]'s edit: on success the written dirty files become the clean files, else
         * they are deleted. Called under [lock].
         */
        @JvmStatic
        fun completeEdit(cache: DrawableResult, editor: PreferenceDelegate, success: Boolean) {
            val entry = editor.target as CacheEntry
            check(entry.currentEditor == editor)
            val written = editor.secondary as BooleanArray
            val fileSystem = cache.fileSystem
            for (i in 0 until 2) {
                val dirty = entry.dirtyFiles[i]
                if (success && written[i] && fileSystem.exists(dirty)) {
                    val clean = entry.cleanFiles[i]
                    fileSystem.atomicMove(dirty, clean)
                    entry.lengths[i] = fileSystem.metadata(clean).size ?: 0L
                } else {
                    fileSystem.delete(dirty, false)
                }
            }
            entry.currentEditor = null
            if (success) entry.readable = true
        }
    }
}

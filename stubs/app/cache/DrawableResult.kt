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
            commitEntryFiles(cache.fileSystem, editor, entry.dirtyFiles, entry.cleanFiles, entry.lengths, success)
            entry.currentEditor = null
            if (success) entry.readable = true
        }
    }
}

/**
 * The file step of an edit's end, shared by this cache and app.diskcache.ConditionType: on success each
 * dirty file [editor] wrote becomes the clean file (its size into [lengths]), else the dirty files are deleted.
 */
internal fun commitEntryFiles(
    fileSystem: FileSystem,
    editor: PreferenceDelegate,
    dirtyFiles: List<Path>,
    cleanFiles: List<Path>,
    lengths: LongArray,
    success: Boolean,
) {
    val written = editor.secondary as BooleanArray
    for (i in 0 until 2) {
        val dirty = dirtyFiles[i]
        if (success && written[i] && fileSystem.exists(dirty)) {
            val clean = cleanFiles[i]
            fileSystem.atomicMove(dirty, clean)
            lengths[i] = fileSystem.metadata(clean).size ?: 0L
        } else {
            fileSystem.delete(dirty, false)
        }
    }
}

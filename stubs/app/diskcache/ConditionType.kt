// Stand-in for a second disk LRU cache bundled in the app (its editor code is merged into
// app.storage.PreferenceDelegate, the cache class itself is not in the sources). Only the members
// that code calls; no journal is written.
package app.diskcache

import app.cache.commitEntryFiles
import app.storage.PreferenceDelegate
import okio.FileSystem

class ConditionType(@JvmField val fileSystem: FileSystem) {

    companion object {
        /**
         * Ends [editor]'s edit: on success the written dirty files become the clean files, else
         * they are deleted. Called while holding the cache's monitor.
         */
        @JvmStatic
        fun completeEdit(cache: ConditionType, editor: PreferenceDelegate, success: Boolean) {
            val entry = editor.target as TriggerMode
            check(entry.currentEditor == editor)
            commitEntryFiles(cache.fileSystem, editor, entry.dirtyFiles, entry.cleanFiles, entry.lengths, success)
            entry.currentEditor = null
            if (success) entry.readable = true
        }
    }
}

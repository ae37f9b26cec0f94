// Stand-in for the entry class of the second bundled disk LRU cache (see ConditionType): an
// entry's two clean files, their dirty (being written) twins, and the current editor.
package app.diskcache

import app.storage.PreferenceDelegate
import okio.Path

class TriggerMode(directory: Path, @JvmField val key: String) {
    @JvmField val lengths = LongArray(2)
    @JvmField val cleanFiles = ArrayList<Path>(2)
    @JvmField val dirtyFiles = ArrayList<Path>(2)
    @JvmField var readable = false
    @JvmField var currentEditor: PreferenceDelegate? = null

    init {
        for (i in 0 until 2) {
            cleanFiles.add(directory.resolve("$key.$i"))
            dirtyFiles.add(directory.resolve("$key.$i.tmp"))
        }
    }
}

package store

import app.storage.KeyValueStore

/**
 * Store counters. enterStoreCount caches the stored "enter_store_count" (how often the store was
 * opened); -1 means not read yet.
 */
object StoreStats {
    @JvmField var enterStoreCount: Int = -1

    private val prefsLazy = lazy { KeyValueStore() }

    fun prefs(): KeyValueStore = prefsLazy.value
}

package app.prefs

import app.storage.KeyValueStore

private val conditionStore: KeyValueStore by lazy { KeyValueStore() }

/**
 * The key-value store (MMKV's default store) where revenue-report conditions keep their met flags;
 * opened on first use.
 */
fun storage(): KeyValueStore = conditionStore

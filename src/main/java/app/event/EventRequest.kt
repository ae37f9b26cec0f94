package app.event

import app.storage.KeyValueStore

/**
 * The shared key-value store (MMKV's default store) that settings such as NewUserSafeStrategy's
 * switches are kept in; opened on first use.
 */
object EventRequest {

    private val store: KeyValueStore by lazy { KeyValueStore() }

    fun sharedStoreHub(): KeyValueStore = store
}

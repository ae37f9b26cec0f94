package com.google.firebase.messaging

import app.storage.KeyValueStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A String? preference stored in a [KeyValueStore] under [key], read once and then cached
 * (UpdatePrompt's last_version, PicProgressStats' pic_click_first_N_id use it as a property
 * delegate); the String counterpart of app.telephony.NetworkTypeController. The app's own class,
 * kept under the name its callers use.
 */
class IliiL1LliI1i(
    val store: KeyValueStore,
    val key: String,
    val defaultValue: String?
) : ReadWriteProperty<Any?, String?> {

    private var loaded = false
    private var cached: String? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): String? {
        if (!loaded) {
            cached = store.getString(key, defaultValue)
            loaded = true
        }
        return cached
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) {
        cached = value
        loaded = true
        store.putString(key, value)
    }
}

package app.telephony

import app.storage.KeyValueStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * An Int preference stored in a [KeyValueStore] under [key], read once and then cached (DebugSettings,
 * PicProgressStats use it as a property delegate). R8 merged it with the network type holder that
 * SdkBroadcastReceiver and DisplayInfoCallback update through [applyNetworkType].
 */
class NetworkTypeController(
    val store: KeyValueStore?,
    val key: String?,
    val defaultValue: Int
) : ReadWriteProperty<Any?, Int> {

    private var cached: Int? = null

    /** The last network type handed to [applyNetworkType]; 0 until one arrives. */
    @Volatile
    var networkType: Int = 0

    override fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        val value = cached ?: store!!.getInt(key!!, defaultValue)
        cached = value
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        cached = value
        store!!.putInt(key!!, value)
    }

    companion object {
        @JvmStatic
        fun applyNetworkType(controller: NetworkTypeController, networkType: Int) {
            controller.networkType = networkType
        }
    }
}

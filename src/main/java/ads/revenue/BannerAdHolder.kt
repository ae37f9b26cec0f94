package ads.revenue

import app.storage.KeyValueStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The accumulated banner revenue kept in store under "banner_revenue_accumulate"; 0.0 until first
 * written. The value is read once and then served from memory.
 */
class BannerAdHolder(val store: KeyValueStore) : ReadWriteProperty<Any?, Double> {
    private var cached: Double? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Double {
        val value = cached ?: (store.getString(KEY, null)?.toDoubleOrNull() ?: 0.0)
        cached = value
        return value
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Double) {
        cached = value
        store.putString(KEY, value.toString())
    }

    private companion object {
        const val KEY = "banner_revenue_accumulate"
    }
}

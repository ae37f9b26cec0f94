/*
 * Keeps restrictive-data rules fetched from the platform's app settings in two shared collections.
 * loadConfig parses the settings JSON into ParamStore filters and a set of event names, and
 * getRestrictiveParam looks up one parameter value in those filters. Lookups made before a
 * successful load find nothing and return null. Both methods return early when the crash-shield
 * handler has disabled this object.
 */
package app.events.restriction

import com.facebook.FacebookSdk as IiLlLiL_2
import com.facebook.internal.Utility as II11I1iI_2
import com.facebook.internal.FetchedAppSettingsManager as IlILI1li_2
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashFallbackGuard
import java.util.concurrent.CopyOnWriteArraySet
import org.json.JSONObject

object RestrictiveEventConfig {

    /**
     * Plain ArrayList filled by loadConfig, which is why lookups iterate over a copy.
     */
    @JvmField
    val restrictiveEvents: ArrayList<ParamStore> = ArrayList<ParamStore>()
    /**
     * Holds the names of events whose entry has a process_event_name key, whatever its value.
     */
    @JvmField
    val processEventNames: CopyOnWriteArraySet<String> = CopyOnWriteArraySet<String>()
    @JvmField
     var initialized: Boolean = false
    fun loadConfig() {
        if (CrashFallbackGuard.isDisabled(this)) {
            return
        }
        try {
                val events = restrictiveEvents
                val processEvents = processEventNames
                val settings = IlILI1li_2.queryAppSettings(
                    IiLlLiL_2.getApplicationId(),
                    false
                )
                // When settings or data are missing, the previously loaded entries are kept.
                if (settings == null) {
                    return
                }
                val data = settings.restrictiveDataSetting
                if (data.isNullOrEmpty()) {
                    return
                }
                // Parsing comes before the clear calls, so malformed JSON throws and leaves the
                // old entries in place. For example, {"purchase": {"restrictive_param": {"card":
                // "1"}, "process_event_name": true}} yields a store with key purchase and values
                // card→1, and also adds purchase to the process set.
                val json = JSONObject(data)
                events.clear()
                processEvents.clear()

                for (key in json.keys()) {
                    val child = json.getJSONObject(key)
                    if (child == null) {
                        continue
                    }
                    val paramsJson = child.optJSONObject("restrictive_param")
                    val params = HashMap<String, String?>()
                    val store =
                        ParamStore().apply {
                        this.key = key
                        this.values = params
                    }

                    // Only events with a parameter object are kept as filters
                    if (paramsJson != null) {
                        val flattened = II11I1iI_2.convertJSONObjectToStringMap(paramsJson)
                        store.values = flattened
                        events.add(store)
                    }

                    if (child.has("process_event_name")) {
                        processEvents.add(key)
                    }
                }


        } catch (_: Exception) {
        } catch (throwable: Throwable) {
            CrashFallbackGuard.handleError(this, throwable)
        }
    }

    fun getRestrictiveParam(eventName: String?, paramName: String?): String? {
        if (CrashFallbackGuard.isDisabled(this)) {
            return null
        }
        try {
                val snapshot =
                    restrictiveEvents.toMutableList()
                // The first matching store in list order wins. A missing event or parameter, or a
                // null value, gives null.
                snapshot.forEach { store ->
                    if (eventName == store.key) {
                    store.values.keys.forEach { name ->
                        if (paramName == name) {
                            // This return exits getRestrictiveParam itself, because forEach is
                            // inline.
                            return store.values[name] as String?
                        }
                    }
                }
            }

        } catch (_: Exception) {
        } catch (throwable: Throwable) {
            CrashFallbackGuard.handleError(this, throwable)
        }
        return null
    }
}

/*
 * Drops whole app events whose names are marked deprecated in the fetched settings, and turns the
 * same settings JSON into per-event parameter filters. loadDeprecatedEvents reads the restrictive
 * data setting from IlILI1li_2.queryAppSettings and fills deprecatedEventNames and eventFilters.
 * filterEvents then removes matching events from a caller's list in place, but only while enabled
 * is true. Both methods return early once CrashShield marks the object as crashing.
 */
package app.events.deprecated

import com.facebook.FacebookSdk as IiLlLiL_2
import com.facebook.appevents.AppEvent as iilLiILi_2
import com.facebook.internal.Utility as II11I1iI_2
import com.facebook.internal.FetchedAppSettingsManager as IlILI1li_2
import crashshield.CrashShield
import org.json.JSONObject

/** Deprecated events and deprecated parameters read from the fetched app settings */
object DeprecatedEvents {
  /**
   * filterEvents checks this flag, but nothing in this object sets it, so callers must turn it on.
   */
  @JvmField var enabled: Boolean = false
  @JvmField val eventFilters: ArrayList<DeprecatedEventFilter> = ArrayList()
  @JvmField val deprecatedEventNames: HashSet<String> = HashSet()

  /**
   * Filter events with deprecated events If enabled and event is in deprecated catalogs (Set) and
   * delete
   */
  @JvmStatic
  fun filterEvents(events: ArrayList<iilLiILi_2>) {
    if (CrashShield.isObjectCrashing(DeprecatedEvents::class.java)) {
      return
    }
    try {
      if (enabled) {
        // events with deprecated events will be removed
        val iterator = events.iterator()
        while (iterator.hasNext()) {
          val event = iterator.next()
          if (deprecatedEventNames.contains(event.name)) {
            iterator.remove()
          }
        }
      }
    } catch (e: Throwable) {
      CrashShield.handleThrowable(DeprecatedEvents::class.java, e)
    }
  }

  @Synchronized
  fun loadDeprecatedEvents() {
    if (CrashShield.isObjectCrashing(this)) {
      return
    }
    try {
      val appSettings = IlILI1li_2.queryAppSettings(IiLlLiL_2.getApplicationId(), false)
      if (appSettings == null) {
        return
      }
      val settingsJson = appSettings.restrictiveDataSetting
      // A null or empty setting leaves both collections as they were.
      if (settingsJson != null && settingsJson.isNotEmpty()) {
        val events = JSONObject(settingsJson)
        // Only the filters are reset before refilling, so deprecatedEventNames keeps names from
        // earlier loads.
        eventFilters.clear()
        events.keys().forEach {
          val deprecatedEvent = events.getJSONObject(it)
          if (deprecatedEvent != null) {
            // For example, {"a":{"is_deprecated_event":true},"b":{"deprecated_param":["x"]}} adds
            // a to deprecatedEventNames and a filter for b with params [x]. An entry with neither
            // key gets a filter with an empty list.
            if (deprecatedEvent.optBoolean("is_deprecated_event")) {
              deprecatedEventNames.add(it)
            } else {
              val jsonArray = deprecatedEvent.optJSONArray("deprecated_param")
              val paramKeys = ArrayList<String>()
              val filter = DeprecatedEventFilter()
              filter.eventName = it
              filter.deprecateParams = paramKeys
              if (jsonArray != null) {
                filter.deprecateParams = II11I1iI_2.convertJSONArrayToList(jsonArray)
              }
              eventFilters.add(filter)
            }
          }
        }
      }
    } catch (e: Exception) {
      /*no op*/
    } catch (e: Throwable) {
      // Exceptions such as malformed JSON are swallowed by the earlier catch, so only Errors reach
      // CrashShield.
      CrashShield.handleThrowable(this, e)
    }
  }
}

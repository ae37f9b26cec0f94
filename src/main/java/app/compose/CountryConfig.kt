package app.compose

import android.os.Bundle
import app.analytics2.AnalysisConfig
import app.analytics2.AnalyticsFacade
import app.analytics6.AnalyticsBase
import app.debug.DebugSettings
import app.storage.KeyValueStore as PrefStore
import app.storage.PreferenceDelegate as BooleanPref
import com.google.android.play.core.appupdate.iIll1i11
import com.google.firebase.messaging.IliiL1LliI1i
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

object CountryConfig {
    private val configHolder = lazy { PrefStore() }
    val config: PrefStore get() = configHolder.value
    var afCountryCache: String? by IliiL1LliI1i(config, "af_country", null)
    var ipCountryCache: String? by IliiL1LliI1i(config, "ip_country", null)
    var countryCache: String? by IliiL1LliI1i(config, "country", null)
    /**
     * Reported as sys until setCountrySwitch records af or ip.
     */
    var countrySourceCache: String? by IliiL1LliI1i(config, "country_source", "sys")
    var showDialogCache: Boolean by BooleanPref(config, "show_dialog", true)
    var showSwitchEnable: Boolean by BooleanPref(config, "show_switch_enable", false)
    @set:JvmName("storeCountrySwitch")
    var countrySwitch: Boolean by BooleanPref(config, "country_switch", false)

    private val lazyHolder = lazy { MutableSharedFlow<Unit>() }
    /**
     * Reading value here creates the flow when the object initialises, so the lazy defers nothing.
     */
    private val store = lazyHolder.value

    /** Emits once the country in use has changed (setCountrySwitch, refreshCountry); AppInitViewModel reloads on it. */
    val countryChanges: SharedFlow<Unit> get() = store

    fun setCountrySwitch(enabled: Boolean) {
        countrySwitch = enabled
        // On selects the af country, off the ip country; either may be null.
        val newCountry = if (enabled) afCountryCache else ipCountryCache
        countryCache = newCountry
        // country returns cachedCountry once set, so it must be updated too; a null here makes
        // country resolve again from countryCache and then the locale.
        cachedCountry = newCountry
        countrySourceCache = if (enabled) "af" else "ip"

        val analysisConfig = AnalyticsBase.logger.value as AnalysisConfig
        // A null country is sent as an empty code.
        analysisConfig.countryCode = newCountry ?: ""
        runCatching {
            AnalyticsFacade.getDelegate()?.updateConfig(analysisConfig)
        }

        iIll1i11 { store.emit(Unit) }
    }

    @JvmStatic
    fun logDialogClick(changed: Boolean) {
        AnalyticsFacade.logAnalysis(
            name = "country_dialog_click",
            bundle = Bundle().apply {
                putString("type", if (changed) "change" else "later")
                putString("from_country", ipCountryCache)
                // A declined dialog logs an empty target country.
                putString("to_country", if (changed) afCountryCache else "")
            }
        )
    }

    var cachedCountry: String? = null

    val country: String
        get() {
            // A non-empty debug value overrides every stored country, and countrySourceValue then
            // reports ip.
            if (DebugSettings.manualCountryEnabledState.value && !DebugSettings.dailyTaskValue.value.isNullOrEmpty()) {
                return DebugSettings.dailyTaskValue.value!!
            }
            if (cachedCountry == null) {
                // Falls back to the device locale's region, which may be an empty string.
                cachedCountry = countryCache ?: Locale.getDefault().country
            }
            return cachedCountry!!
        }

    val countrySourceValue: String
        get() {
            if (DebugSettings.manualCountryEnabledState.value && !DebugSettings.dailyTaskValue.value.isNullOrEmpty()) {
                return "ip"
            }
            return countrySourceCache ?: "sys"
        }

    // The four values ALBEVIA.StateResetCollector (kind 0) shows after its wait: the country in use, the ip and
    // attribution countries as stored, and the source of the country in use.
    fun getCountry2(): String = country

    fun getIpCountry(): String? = ipCountryCache

    fun getAfCountry(): String? = afCountryCache

    fun getCountrySource(): String = countrySourceValue

    /**
     * The country in use changed outside setCountrySwitch (the debug screen picked a country or
     * left manual mode): the cached country is dropped, the analytics config gets the country now
     * in use and the listeners are told, as setCountrySwitch does.
     */
    suspend fun refreshCountry() {
        cachedCountry = null
        val analysisConfig = AnalyticsBase.logger.value as AnalysisConfig
        analysisConfig.countryCode = country
        runCatching {
            AnalyticsFacade.getDelegate()?.updateConfig(analysisConfig)
        }
        store.emit(Unit)
    }
}

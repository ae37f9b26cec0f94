/*
 * Forwards the app's analytics events and ad revenue to the AppsFlyer SDK. init must run first: it
 * stores the Application, wires a DeepLinkHandler and an AppsFlyerConversionHandler that both read
 * and write this object's isLaunched and deepLinkCallback, caches the AppsFlyer UID, then starts
 * the SDK. analysis copies a Bundle into a map and logs it only for the two AF-enabled channels or
 * when forced. revenue builds a fixed set of revenue keys and routes them through analysis. For
 * untitled events it also sends an AppsFlyer ad-revenue record.
 */
package SelvaVan

import app.analytics2.AbstractAnalysisListener
import app.analytics2.AdFlags
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalysisChannel
import app.analytics2.AnalysisConfig
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import com.appsflyer.AFAdRevenueData
import com.appsflyer.AppsFlyerLib
import com.appsflyer.MediationNetwork
import com.renleria.analysis.AnalysisGooglePlay
import app.storage.UserIdTracker
import java.util.Locale

class AppsFlyerAnalytics : AbstractAnalysisListener() {

    var application: Application? = null
    var deepLinkCallback: AnalysisGooglePlay? = null
    /**
     * updateChannel sets this true only for EnableAFAndEnablePixo, and analysis reads it to decide
     * whether to add the flag key.
     */
    var isPixedEnabled: Boolean = false
    /**
     * Shared with both handlers: whichever handler delivers a first-launch deep link first sets
     * it, and the other clears it and skips delivery.
     */
    var isLaunched: Boolean = false

    override fun platformId(): Int = AdFlags.FLAG_BANNER

    override fun init(context: Application, config: AnalysisConfig) {
        this.application = context

        val lib = AppsFlyerLib.getInstance()
        val handler = DeepLinkHandler(this)
        // The conversion handler keeps this instance to reach isLaunched and deepLinkCallback.
        val conversionListener = AppsFlyerConversionHandler(lib, context, this)

        lib.subscribeForDeepLink(handler)
        lib.init(config.appFlyerId, conversionListener, context)

        // The UID may be null here; the conversion handler stores it again when conversion data
        // arrives.
        val uid = lib.getAppsFlyerUID(context)
        if (uid != null) {
            UserIdTracker.COMMON.putString("af_user_id", uid)
        }

        lib.start(context)
    }

    override fun analysis(
        adType: Int,
        eventName: String,
        eventData: Bundle?,
        behavior: AnalysisBehavior,
        forceLog: Boolean
    ) {
        // Before init has set application, every event is dropped silently.
        val ctx = application ?: return

        val paramMap = mutableMapOf<String, Any?>()
        eventData?.let { bundle ->
            bundle.keySet().forEach { key ->
                paramMap[key] = bundle.get(key)
            }
        }

        // The flag key is added even when the channel check below then skips logging.
        if (isPixedEnabled || forceLog) {
            paramMap["_-flag-_"] = 1
        }

        // forceLog bypasses the channel check, and any other channel logs nothing.
        if (analysisChannel == AnalysisChannel.EnableAFAndEnablePixo ||
            analysisChannel == AnalysisChannel.EnableAFAndDisablePixo ||
            forceLog
        ) {
            AppsFlyerLib.getInstance().logEvent(ctx, eventName, paramMap)
        }
    }

    override fun revenue(
        adType: Int,
        eventName: String?,
        payload: Bundle,
        revenue: Double,
        unit: String,
        behavior: AnalysisBehavior,
        forceLog: Boolean
    ) {
        // A missing net_name becomes an empty string, so the bundle never holds a null network.
        val network = payload.getString("net_name") ?: ""

        val revenueBundle = Bundle().apply {
            putDouble("af_revenue", revenue)
            putString("af_currency", "USD")
            putDouble("earnings", revenue)
            putDouble("value", revenue)
            putString("monetary_value", "USD")
            putString("communication_channel", network)
            putString("categorization", unit)
        }

        // A null eventName is logged as ad_revenue; for example, revenue 0.02 with unit banner
        // logs af_revenue 0.02, earnings 0.02, value 0.02 and categorization banner.
        analysis(adType, eventName ?: "ad_revenue", revenueBundle, behavior, forceLog)

        // Only the untitled path also sends a structured ad-revenue record, with the mediation
        // network fixed to AppLovin MAX and the currency fixed to USD.
        if (eventName == null) {
            val afData = AFAdRevenueData(
                network,
                MediationNetwork.APPLOVIN_MAX,
                "USD",
                revenue
            )
            val adParams = mutableMapOf<String, Any>().apply {
                // The country comes from the device locale, not from the payload.
                put("country", Locale.getDefault().country)
                put("ad_unit", payload.getString("ad_uid") ?: "")
                put("ad_type", unit)
                put("placement", payload.getString("place") ?: "")
            }
            AppsFlyerLib.getInstance().logAdRevenue(afData, adParams)
        }
    }

    override fun enableLog(adType: Int, enable: Boolean) {
        AppsFlyerLib.getInstance().setDebugLog(enable)
    }

    /**
     * The lifecycle is ignored.
     */
    override fun attachLifecycle(lifecycle: Lifecycle) {
    }

    override fun updateChannel(channel: AnalysisChannel) {
        super.updateChannel(channel)
        // This is computed from analysisChannel after the superclass call, so it reflects whatever
        // that call leaves there.
        this.isPixedEnabled = analysisChannel == AnalysisChannel.EnableAFAndEnablePixo
    }
}

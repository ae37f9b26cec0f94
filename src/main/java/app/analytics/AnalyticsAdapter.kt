/*
 * Bridges the app's analysis-listener callbacks to the AnalysisCustom wrapper. init passes the
 * install state and then starts the wrapper with the config's pixoDataId and the current user id.
 * updateConfig pushes only the URL and country codes that are set. Attribution and events are
 * forwarded only while isAnalyticsEnabled accepts the channel read after updateChannel, and
 * revenue goes through analysis, so it shares that same check.
 */
package app.analytics

import android.app.Application
import android.os.Bundle
import app.analytics2.AbstractAnalysisListener
import app.analytics2.AdFlags
import app.analytics2.AnalysisBehavior
import app.analytics2.AnalysisChannel
import app.analytics2.AnalysisConfig
import app.channel2.ChannelRegistry
import app.storage.UserIdTracker
import app.util2.FileUtils
import com.galnovel.analysiscustom.AnalysisCustom
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

class AnalyticsAdapter : AbstractAnalysisListener() {

    override fun platformId(): Int = AdFlags.FLAG_NATIVE

    override fun init(context: Application, config: AnalysisConfig) {

            // installTime is passed divided by 1000, so a stored 5000 reaches setInstallTime as 5.
            AnalysisCustom.setInstallTime(
                ChannelRegistry
                    .stateHolder()
                    .isNewInstall,
                (
                    ChannelRegistry
                        .stateHolder()
                        .installTime /
                        1000
                    )
            )
            // parseInt throws NumberFormatException when pixoDataId is null or not a decimal
            // integer, and the exception leaves init after setInstallTime has already run.
            AnalysisCustom.init(context, Integer.parseInt(config.pixoDataId), UserIdTracker.COMMON.getUserId())
    }

    override fun enableLog(level: Int, enable: Boolean) {
        // The level argument is not used, and a disable request returns early, so this method can
        // only switch logging on.
        if (!enable) return
        AnalysisCustom.enableLog(enable)
    }

    override fun updateChannel(channel: AnalysisChannel) {
        super.updateChannel(channel)

            // start runs on every channel update that passes the check, read after
            // super.updateChannel; a repeated enabling update calls start again.
            if (isAnalyticsEnabled()) {
            AnalysisCustom.start()
        }
    }

    override fun updateConfig(config: AnalysisConfig) {
        // Each setter is called only for a non-null, non-blank value, so an empty or
        // whitespace-only field skips that call.
        if (!config.pixoDataUrl.isNullOrBlank()) {
            AnalysisCustom.setNetworkUrl(config.pixoDataUrl)
        }

        if (!config.countryCode.isNullOrBlank()) {
            AnalysisCustom.setCountry(config.countryCode)
        }

        if (!config.ipCountryCode.isNullOrBlank()) {
            AnalysisCustom.setIpCountry(config.ipCountryCode)
        }

        if (!config.afCountryCode.isNullOrBlank()) {
            AnalysisCustom.setAfCountry(config.afCountryCode)
        }
    }

    override fun conversionData(
            organic: String,
            installMediaSource: String?,
            campaign: String?,
            adGroup: String?,
            adName: String?,
            mapData: Map<*, *>
    ) {
        val analyticsEnabled = isAnalyticsEnabled()

        if (!analyticsEnabled) return

        // The comparison ignores case, so "Organic" or "ORGANIC" also takes this branch and sends
        // empty fields instead of campaign data and the map.
        if ("organic".equals(organic, ignoreCase = true)) {
            AnalysisCustom.pushAttribution("organic", "", "", "", "", "")
            return
        }
        val conv = JsonObject()
        try {
            // Only Number, Boolean and String values are copied, and nulls or nested maps are
            // skipped. A non-String key makes the cast throw, the empty catch ends the loop, and
            // entries added before it are kept.
            for ((key, value) in mapData) {
                when (value) {
                    is Number -> conv.add(key as String, JsonPrimitive(value))
                    is Boolean -> conv.add(key as String, JsonPrimitive(value))
                    is String -> conv.add(key as String, JsonPrimitive(value))
                }
            }
        } catch (ex: Exception) {
        }
        // With an empty map or no supported values, this is "{}".
        val custom = conv.toString()
        // Null campaign, media source, ad group and ad name become empty strings; note that
        // campaign comes before the media source here.
        AnalysisCustom.pushAttribution(
                "non-organic",
                campaign ?: "",
                installMediaSource ?: "",
                adGroup ?: "",
                adName ?: "",
                custom
        )
    }

    override fun analysis(
            analysisType: Int,
            name: String,
            bundle: Bundle?,
            behavior: AnalysisBehavior,
            byConfig: Boolean
    ) {
        val analyticsEnabled = isAnalyticsEnabled()

        // When the check fails the event is dropped, and analysisType, behavior and byConfig play
        // no part on this path.
        if (analyticsEnabled) {
            AnalysisCustom.pushEvent(name, FileUtils.bundleToJson(bundle))
        }
    }

    override fun revenue(
            analysisType: Int,
            eventName: String?,
            adBundle: Bundle,
            revenue: Double,
            type: String,
            behavior: AnalysisBehavior,
            byConfig: Boolean
    ) {
        // A missing net_name gives an empty communication_channel.
        val platform = adBundle.getString("net_name") ?: ""
        val params = Bundle()
        // The same revenue value is written under four keys, and the currency is fixed to USD
        // under two keys, whatever the ad bundle holds.
        params.putDouble("af_revenue", revenue)
        params.putString("af_currency", "USD")
        params.putDouble("earnings", revenue)
        params.putDouble("value", revenue)
        params.putString("monetary_value", "USD")
        params.putString("communication_channel", platform)
        params.putString("categorization", type)
        // A null eventName is sent as ad_revenue, and the enabled check happens inside analysis,
        // after this bundle has been built.
        analysis(analysisType, eventName ?: "ad_revenue", params, behavior, byConfig)
    }

    fun isAnalyticsEnabled(): Boolean {
        // Only these two channels pass; any other AnalysisChannel value turns off start,
        // attribution, events and revenue here.
        return analysisChannel == AnalysisChannel.EnableAFAndEnablePixo ||
                analysisChannel == AnalysisChannel.DisableAFAndEnablePixo
    }
}

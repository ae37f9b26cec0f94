/*
 * Receives AppsFlyer install-conversion data and records it as organic or non-organic attribution.
 * On success it stores the AppsFlyer UID again and classifies the payload by af_status. For
 * non-organic installs it saves campaign, source, ad set and ad name in UserIdTracker and forwards
 * them through AnalyticsFacade.sendConversionData. It then uses the isLaunched flag on
 * AppsFlyerAnalytics to decide whether a first-launch payload goes to the deep-link callback,
 * calls SessionManager.channelInfo, and passes the UID to Crashlytics. The failure and app-open
 * callbacks do nothing.
 */
package SelvaVan

import app.analytics2.AnalyticsFacade
import android.app.Application
import app.channel2.ChannelRegistry as SessionManager
import app.dispatch.DispatchRunnable
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.storage.UserIdTracker
import util.ColorLerp

class AppsFlyerConversionHandler(
    val appsFlyerLib: AppsFlyerLib,
    val application: Application,
    val adapter: AppsFlyerAnalytics
) : AppsFlyerConversionListener {

    override fun onConversionDataSuccess(conversionRaw: MutableMap<String?, Any?>?) {
        val uid = appsFlyerLib.getAppsFlyerUID(application)
        if (uid != null) {
            UserIdTracker.COMMON.putString("af_user_id", uid)
        }

        conversionRaw?.let { data ->
            try {
                // The safe cast yields null for a missing key or a non-string value, and both
                // cases are reported as organic.
                val status = data["af_status"] as? String
                when {
                    // Unlike the explicit organic branch, this branch does not write
                    // organic_from_af.
                    status == null -> {
                        AnalyticsFacade.sendConversionData(
                            "organic",
                            null,
                            null,
                            null,
                            null,
                            emptyMap<String, Any>()
                        )
                    }
                    // Case is ignored, so Organic or ORGANIC also match.
                    status.equals("organic", ignoreCase = true) -> {
                        UserIdTracker.COMMON.putBoolean("organic_from_af", true)
                        AnalyticsFacade.sendConversionData(
                            "organic",
                            null,
                            null,
                            null,
                            null,
                            emptyMap<String, Any>()
                        )
                    }
                    else -> {
                        UserIdTracker.COMMON.putBoolean("organic_from_af", false)

                        // A non-String value makes this cast throw, and the catch below then ends
                        // classification before any media key is stored or conversion data is
                        // sent.
                        val mediaCampaign = ColorLerp.sanitize(data["campaign"] as String?)
                        val mediaSource = ColorLerp.sanitize(data["media_source"] as String?)
                        val mediaAdSet = ColorLerp.sanitize(data["af_adset"] as String?)
                        val mediaAdName = ColorLerp.sanitize(data["af_ad"] as String?)

                        UserIdTracker.COMMON.putString("media_campaign", mediaCampaign)
                        UserIdTracker.COMMON.putString("media_source", mediaSource)
                        UserIdTracker.COMMON.putString("media_ad_set", mediaAdSet)
                        UserIdTracker.COMMON.putString("media_ad_name", mediaAdName)

                        // Only this branch forwards the raw payload along with the sanitized
                        // fields.
                        AnalyticsFacade.sendConversionData(
                            "non-organic",
                            mediaSource,
                            mediaCampaign,
                            mediaAdSet,
                            mediaAdName,
                            data
                        )
                    }
                }
            } catch (_: Throwable) {
            }

            data.toString()

            // Only a Boolean true counts; a missing key or the string "true" does not.
            val firstLaunch = data["is_first_launch"] == true

            // If DeepLinkHandler already delivered a deferred link, this clears isLaunched and
            // skips delivery. Otherwise it delivers the payload and sets isLaunched so that the
            // deep-link path skips it.
            if (firstLaunch) {
                if (adapter.isLaunched) {
                    adapter.isLaunched = false
                } else {
                    adapter.isLaunched = true
                    adapter.deepLinkCallback?.onDeepLinkData(data)
                }
            }
        }

        // This call runs even when conversionRaw is null.
        SessionManager.channelInfo()

        // The UID read at the start is used here, so a null UID skips Crashlytics.
        uid?.let { id ->
            // Hand the AppsFlyer UID to crash reports (Crashlytics, inlined by R8)
            try {
                FirebaseCrashlytics.getInstance().setUserId(id)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A conversion failure is ignored, so no organic or non-organic report is sent for it.
     */
    override fun onConversionDataFail(p0: String?) {}

    override fun onAppOpenAttribution(p0: MutableMap<String?, String?>?) {}

    override fun onAttributionFailure(p0: String?) {}
}

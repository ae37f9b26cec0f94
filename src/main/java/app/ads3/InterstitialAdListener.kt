/*
 * Receives every interstitial event from the AppLovin MAX SDK and passes it to the entries
 * registered in listeners. Each callback takes the list's lock and skips soft references whose
 * entry has been cleared. It casts each remaining entry to InterstitialAdManager and hands it
 * loadTimeoutMs or displayTimeoutMs as the argument. Load-failure, display and hide events reach
 * every live entry. Load, click, display-failure and revenue events act only on entries whose
 * matchesInstance check passes.
 */
package app.ads3

import ads.banner.AdStatistics
import ads.banner.InterstitialAdManager
import ads.core.InterstitialBridge
import app.analytics2.AnalyticsLogger
import app.analytics6.AdStatsTracker
import app.jigsaw.analytics.JigsawAnalytics
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import java.lang.ref.SoftReference

/** Centralized dispatcher for all interstitial MAX ad events. */
object InterstitialAdListener : MaxAdListener, MaxAdRevenueListener {

    @JvmField
    val listeners = arrayListOf<SoftReference<InterstitialBridge.InterstitialEntry>>()

    @JvmField
    var loadTimeoutMs = 10000
    @JvmField
    var displayTimeoutMs = 10000

    override fun onAdLoaded(maxAd: MaxAd) {
        // The monitor stays held for the whole pass, including analytics and entry callbacks, so
        // dispatches from other threads wait until this loop ends.
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = loadTimeoutMs
                JigsawAnalytics.buildAdBundle(maxAd)
                // Only the matching instance logs a successful load and is marked loaded.
                if ((entry as InterstitialAdManager).matchesInstance(timeout)) {
                    AnalyticsLogger.AnalyticsFacade.logAnalysis(
                        "interstitial_ad_load",
                        Bundle().apply {
                            putString("status", "true")
                        }
                    )
                    entry.markLoaded(true)
                }
            }
        }
        // The value is read but not used.
        maxAd.networkName
    }

    override fun onAdLoadFailed(adUnitId: String, maxError: MaxError) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = loadTimeoutMs
                // MAX gives no MaxAd for a failed load, so the error bundle is built from the
                // error alone; every live entry is then notified with no instance check.
                JigsawAnalytics.buildAdErrorBundle(null, maxError)
                (entry as InterstitialAdManager).onLoadFailed(timeout)
            }
        }
        maxError.message
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                // A fresh bundle is built for each entry and handed to it, so no two entries share
                // one Bundle object.
                val bundle = JigsawAnalytics.buildAdBundle(maxAd)
                (entry as InterstitialAdManager).onDisplayed(timeout, bundle)
            }
        }
        maxAd.networkName
    }

    override fun onAdHidden(maxAd: MaxAd) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                val bundle = JigsawAnalytics.buildAdBundle(maxAd)
                (entry as InterstitialAdManager).onClosed(timeout, bundle)
            }
        }
        maxAd.networkName
    }

    override fun onAdClicked(maxAd: MaxAd) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                JigsawAnalytics.buildAdBundle(maxAd)
                if ((entry as InterstitialAdManager).matchesInstance(timeout)) {
                    // A click is logged only when the matching entry has a non-null sceneName,
                    // which becomes the cause_analysis value.
                    entry.sceneName?.let { scene ->
                        AnalyticsLogger.AnalyticsFacade.logAnalysis(
                            "interstitial_ad_press",
                            Bundle().apply {
                                putString("cause_analysis", scene)
                            }
                        )
                    }
                }
            }
        }
        maxAd.networkName
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                JigsawAnalytics.buildAdErrorBundle(maxAd, maxError)
                if ((entry as InterstitialAdManager).matchesInstance(timeout)) {
                    // Clears the showing flag and then calls onClose on the entry's listeners. It
                    // iterates a snapshot copy, so a callback that adds or removes listeners
                    // cannot disturb the loop. Cleared references are skipped by the safe call.
                    entry.interstitialShowing = false
                    entry.listeners.toList().forEach { wr ->
                        wr.get()?.onClose()
                    }
                    // Only entries with reloadOnFail set schedule a follow-up through
                    // scheduleLoadTimeout.
                    if (entry.reloadOnFail) entry.scheduleLoadTimeout()
                }
            }
        }
        maxError.message
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                val bundle = JigsawAnalytics.buildAdBundle(maxAd)
                // Revenue is recorded once per matching entry, tagged INTER, using the bundle
                // built for that entry.
                if ((entry as InterstitialAdManager).matchesInstance(timeout)) {
                    AdStatistics.recordInterDisplay()
                    AdStatsTracker.trackRevenue(bundle, "INTER")
                }
            }
        }
        maxAd.revenue
    }
}

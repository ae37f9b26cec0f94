/*
 * Receives every rewarded-ad event from the AppLovin MAX SDK, including the reward grant, and
 * passes it to the RewardedAdManager entries in listeners. Each callback locks the list and skips
 * soft references that have been cleared. It passes loadTimeoutMs for load events and
 * displayTimeoutMs for all others. Load, load-failure, display and hide events reach every live
 * entry. Click, display-failure, reward and revenue events act only on entries for which
 * isCurrentRequest returns true, and analytics events are logged only when that entry also has a
 * currentScene.
 */
package app.ads3

import ads.banner.AdStatistics
import ads.banner.RewardedAdManager
import ads.core.InterstitialBridge
import app.analytics2.AnalyticsLogger
import app.analytics6.AdStatsTracker
import app.jigsaw.analytics.JigsawAnalytics
import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import java.lang.ref.SoftReference

/** Centralized dispatcher for all rewarded MAX ad events. */
object RewardedAdListener : MaxRewardedAdListener, MaxAdRevenueListener {

    @JvmField
    val listeners = arrayListOf<SoftReference<InterstitialBridge.RewardedEntry>>()

    @JvmField
    var loadTimeoutMs = 10000
    @JvmField
    var displayTimeoutMs = 10000

    override fun onAdLoaded(maxAd: MaxAd) {
        // The monitor stays held while entry callbacks run, so dispatches from other threads wait
        // for this pass to finish.
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = loadTimeoutMs
                JigsawAnalytics.buildAdBundle(maxAd)
                (entry as RewardedAdManager).onAdLoaded(timeout)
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
                // error alone; every live entry is then notified with no request check.
                JigsawAnalytics.buildAdErrorBundle(null, maxError)
                (entry as RewardedAdManager).onLoadFailed(timeout)
            }
        }
    }

    override fun onAdDisplayed(maxAd: MaxAd) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                // onAdShown receives a bundle built separately for each entry, unlike
                // onAdDismissed below, which gets only the timeout.
                val bundle = JigsawAnalytics.buildAdBundle(maxAd)
                (entry as RewardedAdManager).onAdShown(timeout, bundle)
            }
        }
    }

    override fun onAdHidden(maxAd: MaxAd) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                JigsawAnalytics.buildAdBundle(maxAd)
                (entry as RewardedAdManager).onAdDismissed(timeout)
            }
        }
    }

    override fun onAdClicked(maxAd: MaxAd) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                JigsawAnalytics.buildAdBundle(maxAd)
                // A press is logged only for the current request and only when it has a scene;
                // otherwise the click produces no analytics event.
                if ((entry as RewardedAdManager).isCurrentRequest(timeout)) {
                    val cause = entry.currentScene
                    if (cause != null) {
                        AnalyticsLogger.AnalyticsFacade.logAnalysis(
                            "rewarded_ad_press",
                            Bundle().apply {
                                putString("cause_analysis", cause)
                            }
                        )
                    }
                }
            }
        }
    }

    override fun onAdDisplayFailed(maxAd: MaxAd, maxError: MaxError) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                JigsawAnalytics.buildAdErrorBundle(maxAd, maxError)
                if ((entry as RewardedAdManager).isCurrentRequest(timeout)) {
                    // Clears the loading flag on the current request before the optional retry.
                    entry.isLoading = false
                    // Callbacks are only dereferenced; none is notified here.
                    for (wr in entry.listeners.toList()) {
                        wr.get()
                    }
                    // Only entries with retryOnFail set schedule another load through
                    // scheduleLoadRetry.
                    if (entry.retryOnFail) entry.scheduleLoadRetry()
                }
            }
        }
    }

    override fun onUserRewarded(maxAd: MaxAd, maxReward: MaxReward) {
        // The reward bundle is built once, before the lock is taken, and gets the reward's label
        // and amount added to it.
        val bundle = JigsawAnalytics.buildAdBundle(maxAd)
        bundle.putString("label", maxReward.label)
        bundle.putInt("amount", maxReward.amount)
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                if ((entry as RewardedAdManager).isCurrentRequest(timeout)) {
                    // Marks the current request as having a pending callback, whether or not it
                    // has a scene; the rewarded_ad_receive log below also needs a non-null
                    // currentScene.
                    entry.hasPendingLoadCallback = true
                    val cause = entry.currentScene
                    if (cause != null) {
                        AnalyticsLogger.AnalyticsFacade.logAnalysis(
                            "rewarded_ad_receive",
                            Bundle().apply {
                                putString("cause_analysis", cause)
                            }
                        )
                    }
                }
            }
        }
        maxReward.amount
    }

    override fun onAdRevenuePaid(maxAd: MaxAd) {
        synchronized(listeners) {
            for (i in listeners.indices) {
                val entry = listeners[i].get() ?: continue
                val timeout = displayTimeoutMs
                val bundle = JigsawAnalytics.buildAdBundle(maxAd)
                // Revenue is recorded once per entry that passes isCurrentRequest, tagged
                // REWARDED, using the bundle built for that entry.
                if ((entry as RewardedAdManager).isCurrentRequest(timeout)) {
                    AdStatistics.recordRewardDisplay()
                    AdStatsTracker.trackRevenue(bundle, "REWARDED")
                }
            }
        }
        maxAd.revenue
    }
}

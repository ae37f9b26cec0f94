/*
 * Wraps one interstitial ad slot around AdsManager and reports its life cycle to analytics and to
 * registered listeners. AdsManager calls back into onDisplayed, onClosed and onLoadFailed with an
 * instance id, and only callbacks carrying this object's id are handled. showIfReady gates a show
 * on billing, the new-user-safe rules and wait times since earlier ads, then either shows or
 * starts a load. A failed load posts timeoutTask on the main handler after 2000 ms. Shared state
 * lives in AdStatistics, AdStatsTracker and the volatile flags here.
 */
package ads.banner

import ads.common.AdInstanceCounter
import ads.core.AdWrapper
import ads.core.AdsManager
import android.os.Bundle
import android.os.Handler
import app.analytics2.AnalyticsFacade
import app.analytics6.AdStatsTracker
import app.billing2.BillingSettings
import app.channel2.ChannelRegistry as SessionManager
import app.env.InstallInfo as SessionState
import app.dispatch.ErrorEvent
import app.newuser.safe.NewUserSafeStrategy
import app.rules.Condition
import app.remoteconfig.RemoteConfigApplier
import app.util2.ThreadLocalDateFormats
import androidx.core.os.bundleOf
import com.amazon.device.ads.iILLIILii
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import java.lang.ref.SoftReference

class InterstitialAdManager : AdWrapper {

    /**
     * Takes the counter's current value and then increments it, so each instance made through this
     * line gets a different id for matchesInstance to compare.
     */
    val instanceId = AdInstanceCounter.nextId++
    val listeners = ArrayList<SoftReference<AdCallbackBase>>()

    @Volatile var destroyed = false

    @Volatile var interstitialShowing = false
    var loadStartTime = 0L
    var sceneName: String? = null
    @Volatile var timeoutPending = false
    var pendingLoad = false

    val reloadOnFail = true
    val reloadOnClose = true

    /**
     * Posted by scheduleLoadTimeout and removed by cancelLoadTimeout, always through the same
     * handler, so removeCallbacks finds it.
     */
    val timeoutTask = ErrorEvent(this, 13)

    // ── AdWrapper interface methods ──

    override fun onDisplayed(instanceId: Int, params: Bundle) {
        if (!matchesInstance(instanceId)) return
        interstitialShowing = true
        // Stores the display time, which onClosed uses to work out how long the ad stayed open and
        // showIfReady uses as the wait-time reference.
        loadStartTime = System.currentTimeMillis()
        AdStatistics.interLastTime = loadStartTime

        val adPlatform = params.getString("net_name")

        val sceneNameCopy = sceneName
        if (sceneNameCopy != null) {
            val eventParams: Bundle = bundleOf("cause_analysis" to sceneNameCopy)
            eventParams.putString("ad_platform", adPlatform ?: "")
            AnalyticsFacade.logAnalysis("interstitial_ad_display", eventParams)
        }

        val adUid = params.getString("ad_uid")
        AdStatsTracker.adId = adUid ?: ""
        AdStatsTracker.adType = "INTER"

        // Iterates over a copy, so a listener may add or remove itself during the callback without
        // disturbing the loop.
        for (ref in listeners.toList()) {
            ref.get()?.onAdShown()
        }
    }

    override fun onClosed(instanceId: Int, params: Bundle) {
        if (matchesInstance(instanceId)) {
            interstitialShowing = false
            // Without a recorded display time, duration falls back to 0 instead of the whole epoch
            // time. For example, displayed at 10,000 ms and closed at 25,000 ms gives time 15000.
            if (loadStartTime <= 0) {
                loadStartTime = System.currentTimeMillis()
            }
            val duration = kotlin.math.abs(System.currentTimeMillis() - loadStartTime)

            val adPlatform = params.getString("net_name")

            val sceneNameCopy = sceneName
            val time = duration.coerceAtLeast(0L)
            if (sceneNameCopy != null) {
                val eventParams: Bundle = bundleOf("cause_analysis" to sceneNameCopy)
                eventParams.putLong("time", time.coerceAtLeast(0L))
                eventParams.putString("ad_platform", adPlatform ?: "")
                AnalyticsFacade.logAnalysis("interstitial_ad_finish", eventParams)
            }

            for (entry in listeners.toList()) {
                entry.get()?.onAdError()
            }

            if (reloadOnClose) loadAd()
        }

        // Runs even when the instance id does not match, so any closed interstitial restarts the
        // wait measured by showIfReady.
        val now = System.currentTimeMillis()
        AdStatistics.interLastTime = now
    }

    override fun onLoadFailed(instanceId: Int) {
        if (!matchesInstance(instanceId)) return
        val params = Bundle()
        params.putString("status", "false")
        AnalyticsFacade.logAnalysis("interstitial_ad_load", params)

        for (entry in listeners.toList()) {
            entry.get()?.onAdDestroyed()
        }

        if (reloadOnFail) scheduleLoadTimeout()
    }

    // ── Listener management ──

    fun addListener(listener: AdCallbackBase) {
        // Compares by equality against live referents, so the same listener is held at most once.
        for (entry in listeners) {
            if (entry.get() == listener) return
        }
        listeners.add(SoftReference(listener))
    }

    fun removeListener(listener: AdCallbackBase) {
        for (entry in listeners) {
            if (entry.get() == listener) {
                listeners.remove(entry)
                return
            }
        }
    }

    // ── Load / Show / Timeout ──

    fun loadAd() {
        if (destroyed) return
        // Passing true also clears pendingLoad, because a real load request replaces the pending
        // retry.
        cancelLoadTimeout(true)
        if (BillingSettings.enabled) return
        try {
            val mgr = AdsManager.instance
            if (mgr != null) {
                mgr.loadInterstitial(instanceId)
            }
        } catch (e: Throwable) {}
    }

    fun showIfReady(scene: String) {
        var allowed = false
        if (!BillingSettings.enabled) {
            val sessionState: SessionState = SessionManager.stateHolder()
            // New-user protection ends one day after first launch or once its conditions are met
            var safeConditionsMet = false
            // 86,400,000 ms is one day. The check uses the absolute difference, so an install time
            // in the future counts the same way.
            if (kotlin.math.abs(System.currentTimeMillis() - sessionState.installTime) >= 86400 * 1000L) {
                safeConditionsMet = true
            } else if (evaluateNewUserSafe(NewUserSafeStrategy.orConditions, NewUserSafeStrategy.nonOrDefaultConditions, NewUserSafeStrategy.orDefaultConditions)) {
                safeConditionsMet = true
            }

            if (safeConditionsMet) {
                // With interstitialAdWaitTime 30, at least 30,000 ms must have passed since
                // interLastTime. After that, a lastAdTime within the previous 90,000 ms still
                // blocks the show.
                allowed = kotlin.math.abs(System.currentTimeMillis() - AdStatistics.interLastTime) >= RemoteConfigApplier.interstitialAdWaitTime * 1000L
                if (allowed) {
                    val lastShown = AdStatistics.lastAdTime
                    if (lastShown > 0) {
                        val elapsed = kotlin.math.abs(System.currentTimeMillis() - lastShown)
                        if (elapsed < 90000L) {
                            allowed = false
                        }
                    }
                }
            }
        }

        if (!allowed) return

        // Set before showing so that onDisplayed and onClosed log events under this scene. When
        // sceneName is null, they skip those events.
        this.sceneName = scene

        var ready = false
        if (!BillingSettings.enabled) {
            try {
                val mgr = AdsManager.instance
                if (mgr != null) {
                    ready = mgr.isInterstitialReady()
                }
            } catch (e: Throwable) {}
        }
        if (ready) {
            // Marked before showInterstitial runs, so the flag is already true while the show call
            // is in progress.
            interstitialShowing = true
            if (!BillingSettings.enabled) {
                try {
                    val mgr = AdsManager.instance
                    if (mgr != null) {
                        mgr.showInterstitial(instanceId)
                    }
                } catch (e: Throwable) {}
            }
            val params = bundleOf("status" to "yes", "cause_analysis" to scene)
            AnalyticsFacade.logAnalysis("interstitial_ad_activate", params)
        } else {
            // If nothing is ready, a load is started, so a later showIfReady call may find an ad.
            loadAd()
            val params = Bundle()
            params.putString("status", "none")
            params.putString("cause_analysis", scene)
            AnalyticsFacade.logAnalysis("interstitial_ad_activate", params)
        }
    }

    fun scheduleLoadTimeout() {
        var adLoaded = false
        if (!BillingSettings.enabled) {
            try {
                val mgr = AdsManager.instance
                if (mgr != null && mgr.isInterstitialReady()) {
                    adLoaded = true
                }
            } catch (e: Throwable) {}
        }
        // No retry is scheduled when an ad is already loaded or the manager is destroyed.
        // Exceptions from AdsManager are treated as "not loaded".
        if (adLoaded || destroyed) return
        pendingLoad = true
        if (!timeoutPending) {
            // Removes any earlier posting first, so only one copy of timeoutTask is queued at a
            // time.
            cancelLoadTimeout(false)
            ThreadLocalDateFormats.mainHandler.postDelayed(timeoutTask, 2000L)
        }
    }

    fun cancelLoadTimeout(fromLoadCall: Boolean) {
        if (fromLoadCall) pendingLoad = false
        ThreadLocalDateFormats.mainHandler.removeCallbacks(timeoutTask)
    }

    fun matchesInstance(instanceId: Int): Boolean {
        return this.instanceId == instanceId
    }

    // True when the new-user-safe rules allow showing: any OR condition met, or all AND conditions met
    private fun evaluateNewUserSafe(
        orConditions: ArrayList<Condition>,
        nonOrDefaultConditions: ArrayList<Condition>,
        orDefaultConditions: ArrayList<Condition>
    ): Boolean {
        if (NewUserSafeStrategy.enable) {
            val conditions = NewUserSafeStrategy.nonOrConditions
            // Both lists empty means there are no restrictions, so protection counts as met.
            if (conditions.isEmpty() && orConditions.isEmpty()) {
                return true
            }
            for (condition in orConditions) {
                if (condition.isSatisfied()) return true
            }
            // If no OR condition held and the AND list is empty, the result is false. For example,
            // OR [x false] with an empty AND list returns false.
            if (conditions.isEmpty()) return false
            for (cond in conditions) {
                if (!cond.isSatisfied()) return false
            }
            return true
        }

        // The default lists are filled only while both are empty. Because the caller passes
        // NewUserSafeStrategy's own lists, the built conditions are kept for later calls. Configs
        // for which buildCondition returns null are skipped, and logic 1 puts a condition on the
        // OR side.
        if (orDefaultConditions.isEmpty() && nonOrDefaultConditions.isEmpty()) {
            for (cfg in NewUserSafeStrategy.defaultConditions) {
                val condition: Condition = NewUserSafeStrategy.buildCondition(cfg) ?: continue
                if (cfg.logic == 1) {
                    orDefaultConditions.add(condition)
                } else {
                    nonOrDefaultConditions.add(condition)
                }
            }
        }
        if (nonOrDefaultConditions.isEmpty() && orDefaultConditions.isEmpty()) {
            return true
        }
        for (condition in orDefaultConditions) {
            if (condition.isSatisfied()) return true
        }
        if (nonOrDefaultConditions.isEmpty()) return false
        // Every AND condition must hold. For example, with an empty OR list and AND [a true, b
        // false], the result is false.
        for (cond in nonOrDefaultConditions) {
            if (!cond.isSatisfied()) return false
        }
        return true
    }
}

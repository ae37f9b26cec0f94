/*
 * Loads and shows rewarded ads through `AdsManager` and receives its callbacks as a
 * `RewardAdListener`, acting only on callbacks whose id equals this instance's `requestId`.
 * `loadAd` asks `AdsManager` to load. A failed load posts `retryRunnable` to the main handler 2 s
 * later. `showAd` shows the ad if one is ready; otherwise it toasts and loads. Show and dismiss
 * callbacks log analytics, update `AdStatistics` and notify soft-referenced `AdCallback`
 * listeners, and a dismissal triggers an immediate reload. The `paused` and `destroyed` flags, set
 * by the lifecycle observer, hold back retries and loads.
 */
package ads.banner

import ads.common.AdInstanceCounter
import ads.core.RewardAdListener
import ads.core.AdsManager
import android.os.Bundle
import androidx.core.os.bundleOf
import app.R
import app.analytics2.AnalyticsFacade
import app.analytics6.AdStatsTracker
import config.ConfigValue
import app.dispatch.DelayedViewUpdater
import app.util2.ThreadLocalDateFormats
import java.lang.ref.SoftReference

class RewardedAdManager : RewardAdListener {
    /**
     * Each instance takes a distinct value from the post-incremented shared counter, which lets it
     * tell its own callbacks apart from those of other instances.
     */
    val requestId: Int
    /**
     * Soft references can be cleared by the GC under memory pressure. Cleared entries stay in the
     * list and are skipped by the `?.` calls.
     */
    val listeners = ArrayList<SoftReference<AdCallback>>()
    /**
     * `scheduleLoadRetry` posts this runnable and `cancelRetry` removes it.
     */
    val retryRunnable = DelayedViewUpdater(this, 14)
    val reloadAfterShow = true
    val retryOnFail = true
    /**
     * True while a retry is wanted. It stays true while paused, so that `onResume` can post the
     * retry again. Only `cancelRetry(true)` clears it.
     */
    var retryScheduled = false
    var paused = false
    /**
     * When true at dismissal, listeners receive `onAdFailed` before `onAdClosed`; the flag is
     * reset on every matching dismissal.
     */
    var hasPendingLoadCallback = false
    /**
     * Set by `showAd`; used as `cause_analysis` in the show logs and passed to `onAdFailed`.
     */
    var currentScene: String? = null

    @Volatile
    var loading = false

    @Volatile
    var destroyed = false

    init {
        requestId = AdInstanceCounter.nextId++
    }

    fun addListener(callback: AdCallback) {
        // Returns early if an equal callback is already held; a cleared reference never matches.
        if (!listeners.none { it.get() == callback }) return

        listeners.add(SoftReference(callback))
    }

    fun removeListener(callback: AdCallback) {
        // Removes only the first matching entry, and does nothing if there is none.
        listeners.firstOrNull { it.get() == callback }?.let { listeners.remove(it) }
    }

    fun isCurrentRequest(id: Int): Boolean = requestId == id

    override fun onAdLoaded(requestId: Int) {
        if (isCurrentRequest(requestId)) {
            // Listeners are read but not called here.
            listeners.toList().forEach { it.get() }
            AnalyticsFacade.logAnalysis("rewarded_ad_preload", Bundle().apply {
                putString("status", true.toString())
            })
        }
        // Runs whatever the id is, clearing both the pending retry and `retryScheduled`.
        cancelRetry(clearPending = true)
    }

    override fun onLoadFailed(requestId: Int) {
        if (isCurrentRequest(requestId)) {
            loading = false
            AnalyticsFacade.logAnalysis("rewarded_ad_preload", Bundle().apply {
                putString("status", false.toString())
            })
            // Listeners are read but not called here.
            listeners.toList().forEach { it.get() }
            // A retry is only scheduled for failures of this instance's own request.
            if (retryOnFail) scheduleLoadRetry()
        }
    }

    override fun onAdShown(requestId: Int, extras: Bundle) {
        if (isCurrentRequest(requestId)) {
            loading = true
            val netName = extras.getString("net_name", "")
            currentScene?.let {
                AnalyticsFacade.logAnalysis("rewarded_ad_display", bundleOf("cause_analysis" to it).apply {
                    putString("ad_platform", netName)
                })
            }
            currentScene?.let {
                AnalyticsFacade.logAnalysis("rewarded_ad_view", Bundle().apply {
                    putString("cause_analysis", it)
                })
            }
            val uid = extras.getString("ad_uid", "")
            AdStatsTracker.adId = uid
            AdStatsTracker.adType = "REWARDED"

            // Iterating over a `toList` copy avoids `ConcurrentModificationException` if a
            // callback adds or removes listeners.
            listeners.toList().forEach { it.get()?.onAdShown() }
        }
        // These timestamps are updated for any request id, not only this instance's.
        AdStatistics.rewardLastTime = System.currentTimeMillis()
        AdStatistics.lastAdTime = System.currentTimeMillis()
    }

    override fun onAdDismissed(requestId: Int) {
        if (isCurrentRequest(requestId)) {
            loading = false
            if (hasPendingLoadCallback) {

                listeners.toList().forEach { it.get()?.onAdFailed(currentScene) }
            }
            hasPendingLoadCallback = false
            listeners.toList().forEach { it.get()?.onAdClosed() }
            // `reloadAfterShow` is always true, so every matching dismissal starts a new load.
            if (reloadAfterShow) loadAd()
        }
        AdStatistics.rewardLastTime = System.currentTimeMillis()
        AdStatistics.lastAdTime = System.currentTimeMillis()
    }

    fun showAd(scene: String) {
        currentScene = scene
        if (isRewardReady) {
            loading = true
            runCatching { AdsManager.instance?.showRewardAd(requestId) }
            scene?.let {
                AnalyticsFacade.logAnalysis("rewarded_ad_activate", Bundle().apply {
                    putString("status", "yes")
                    putString("cause_analysis", it)
                })
            }
            return
        }
        // Not-ready path: the user sees a toast, a load starts, and the activation is logged with
        // status "none".
        ConfigValue.showToast(R.string.ad_not_loaded)
        loadAd()
        scene?.let {
            AnalyticsFacade.logAnalysis("rewarded_ad_activate", Bundle().apply {
                putString("status", "none")
                putString("cause_analysis", it)
            })
        }
    }

    fun loadAd() {
        if (destroyed) return
        cancelRetry(clearPending = true)
        runCatching { AdsManager.instance?.loadRewardAd(requestId) }
    }

    fun scheduleLoadRetry() {
        // A ready ad or a destroyed manager needs no retry. When paused, only the flag is set, and
        // nothing is posted until `onResume` calls this method again.
        if (isRewardReady || destroyed) return
        retryScheduled = true
        if (paused) return
        // Removing the runnable before posting leaves at most one retry queued.
        cancelRetry(clearPending = false)
        ThreadLocalDateFormats.mainHandler.postDelayed(retryRunnable, 2000L)
    }

    fun cancelRetry(clearPending: Boolean) {
        // Pass true to also forget that a retry is wanted; false only unposts the runnable.
        if (clearPending) retryScheduled = false
        retryRunnable?.let { ThreadLocalDateFormats.mainHandler.removeCallbacks(it) }
    }

    companion object {
        @JvmStatic
        val isRewardReady: Boolean
            get() = runCatching { AdsManager.instance?.isRewardReady() ?: false }.getOrDefault(false)
    }
}

/*
 * Sets up and runs interstitial and rewarded ad managers in step with a host lifecycle, with
 * `kind` choosing one of three roles. Kind 0 takes a `Lifecycle` as `target`. On create it builds
 * one `InterstitialAdManager` and one `RewardedAdManager`, attaches a kind 1 and a kind 2 observer
 * for them to that same lifecycle, and stores both in `AdBannerManager`. Kinds 1 and 2 move their
 * manager's destroyed and paused flags, timers and `AdsManager` listener registration with each
 * lifecycle event. Kind 0 also records a pause time so that `onResume` can decide whether to call
 * `showIfReady`.
 */
package ads.banner

import ads.core.AdsManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.remoteconfig.RemoteConfigApplier
import app.billing2.BillingSettings
import app.tasks.DelayedTask
import app.util2.ThreadLocalDateFormats
import kotlin.math.abs

/**
 * The type of `target` must match `kind`: `Lifecycle?` for 0, `InterstitialAdManager` for 1, and
 * `RewardedAdManager` for any other value; a mismatch throws `ClassCastException` at the cast.
 */
class AdLifecycleObserver(val target: Any?, val kind: Int) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // If this is null, both managers are still created and stored, but no child
                // observers get attached.
                val lifecycle = target as Lifecycle?
                val interstitialManager = InterstitialAdManager()
                lifecycle?.addObserver(AdLifecycleObserver(interstitialManager, 1))
                AdBannerManager.lifecycleObserver = interstitialManager
                val rewardedManager = RewardedAdManager()
                lifecycle?.addObserver(AdLifecycleObserver(rewardedManager, 2))
                AdBannerManager.bannerObserver = rewardedManager
                AdBannerManager.ensureLifecycleObserver()?.addListener(DefaultAdCallback())
                ThreadLocalDateFormats.mainHandler.postDelayed(DelayedTask(2), 1000L)
                // A value of -1 means no pause time is recorded, so the first resume skips the
                // show check.
                AdBannerManager.lastLoadTime = -1L
            }

            1 -> {
                val adMgr = target as InterstitialAdManager
                adMgr.destroyed = false
                if (!BillingSettings.enabled) {
                    // The interstitial listener is registered only while `BillingSettings.enabled`
                    // is false, and `runCatching` swallows any exception thrown by `AdsManager`.
                    runCatching { AdsManager.instance?.addInterstitialListener(adMgr) }
                }
            }

            else -> {
                val adMgr = target as RewardedAdManager
                adMgr.destroyed = false
                // The rewarded listener is registered whatever the billing setting is.
                runCatching { AdsManager.instance?.addRewardAdListener(adMgr) }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // Example: with a wait time of 5, a pause at 100000 and a resume at 106000, the
                // gap of 6000 is at least 5000, so the ad is shown if a load is pending. The `> 0`
                // test rejects the -1 marker, and `abs` keeps the gap positive if the clock moved
                // backwards.
                if (AdBannerManager.loadPending && AdBannerManager.lastLoadTime > 0L &&
                    abs(System.currentTimeMillis() - AdBannerManager.lastLoadTime) >=
                    RemoteConfigApplier.interstitialAdResumeWaitTime * 1000L
                ) {
                    AdBannerManager.ensureLifecycleObserver()?.showIfReady("resume_paint")
                }
                // The timestamp is cleared on every resume, so each pause time is used at most
                // once.
                AdBannerManager.lastLoadTime = -1L
            }

            1 -> {
                val adMgr = target as InterstitialAdManager
                adMgr.timeoutPending = false
                // The load timeout is re-armed only when a load is still pending.
                if (adMgr.pendingLoad) adMgr.scheduleLoadTimeout()
            }

            else -> {
                val adMgr = target as RewardedAdManager
                adMgr.paused = false
                if (adMgr.retryScheduled) adMgr.scheduleLoadRetry()
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // The pause time is stored only when no interstitial is showing and the banner
                // observer is not loading; otherwise -1 is stored, which makes the next `onResume`
                // skip the show.
                AdBannerManager.lastLoadTime = if (
                    AdBannerManager.ensureLifecycleObserver()?.interstitialShowing == true ||
                    AdBannerManager.ensureBannerObserver()?.loading == true
                ) {
                    -1L
                } else {
                    System.currentTimeMillis()
                }
            }

            1 -> {
                val adMgr = target as InterstitialAdManager
                adMgr.timeoutPending = true
                adMgr.cancelLoadTimeout(false)
            }

            else -> {
                val adMgr = target as RewardedAdManager
                adMgr.paused = true
                // Passing false keeps `retryScheduled`, so `onResume` can post the retry again.
                adMgr.cancelRetry(false)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                AdBannerManager.lastLoadTime = -1L
                // Clears the stored manager references in `AdBannerManager`.
                AdBannerManager.lifecycleObserver = null
                AdBannerManager.bannerObserver = null
            }

            1 -> {
                val adMgr = target as InterstitialAdManager
                adMgr.destroyed = true
                adMgr.cancelLoadTimeout(true)
                // Removal is attempted even if registration was skipped for billing, and
                // `runCatching` swallows any error.
                runCatching { AdsManager.instance?.removeInterstitialListener(adMgr) }
            }

            else -> {
                val adMgr = target as RewardedAdManager
                adMgr.destroyed = true
                adMgr.cancelRetry(true)
                runCatching { AdsManager.instance?.removeRewardAdListener(adMgr) }
            }
        }
    }
}

package ads.banner

import ads.core.UnityAdsAdapter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.remoteconfig.RemoteConfigApplier
import app.billing2.BillingSettings
import app.tasks.DelayedTask
import app.util2.ThreadLocalDateFormats
import kotlin.math.abs

/**
 * One observer class plays three roles chosen by kind. 0 watches the host lifecycle passed as
 * target, 1 drives an InterstitialAdManager and any other value a RewardedAdManager. If target
 * does not match kind, the cast throws.
 */
class AdLifecycleObserver(val target: Any?, val kind: Int) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val lifecycle = target as Lifecycle?
                val interstitialManager = InterstitialAdManager()
                // These observers are added while onCreate is being dispatched, so they are
                // brought up to the current state and get their own onCreate, which attaches their
                // adapter listeners.
                lifecycle?.addObserver(AdLifecycleObserver(interstitialManager, 1))
                RewardType.interstitialManager = interstitialManager
                val rewardedManager = RewardedAdManager()
                lifecycle?.addObserver(AdLifecycleObserver(rewardedManager, 2))
                RewardType.rewardedManager = rewardedManager
                RewardType.currentInterstitial()?.addListener(object : AdCallback {
                    override fun onAdClosed() {}
                })
                ThreadLocalDateFormats.mainHandler.postDelayed(DelayedTask(2), 1000L)
                // -1 means no background time is recorded, so onResume skips the resume
                // interstitial.
                RewardType.lastBackgroundTime = -1L
            }

            1 -> {
                val adMgr = target as InterstitialAdManager
                adMgr.destroyed = false
                if (!BillingSettings.billingManager9) {
                    runCatching { UnityAdsAdapter.getInstance()?.addInterstitialListener(adMgr) }
                }
            }

            else -> {
                val adMgr = target as RewardedAdManager
                adMgr.destroyed = false
                runCatching { UnityAdsAdapter.getInstance()?.addRewardAdListener(adMgr) }
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                // An interstitial shows on return only after the app was away for at least the
                // configured wait, e.g. a wait of 30 needs 30000 ms. Because of abs, a clock set
                // backwards also counts as elapsed time.
                if (RewardType.pendingResumeCheck && RewardType.lastBackgroundTime > 0L &&
                    abs(System.currentTimeMillis() - RewardType.lastBackgroundTime) >=
                    RemoteConfigApplier.interstitialAdResumeWaitTime * 1000L
                ) {
                    RewardType.currentInterstitial()?.showIfReady("resume_paint")
                }
                // Reset so that one pause leads to at most one resume check.
                RewardType.lastBackgroundTime = -1L
            }

            1 -> {
                val adMgr = target as InterstitialAdManager
                adMgr.timeoutPending = false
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
                // A pause while an interstitial is showing or a rewarded ad is marked loading
                // records -1, so coming back from that ad does not trigger the resume
                // interstitial.
                RewardType.lastBackgroundTime = if (
                    RewardType.currentInterstitial()?.interstitialShowing == true ||
                    RewardType.currentRewarded()?.loading == true
                ) {
                    -1L
                } else {
                    System.currentTimeMillis()
                }
            }

            1 -> {
                val adMgr = target as InterstitialAdManager
                // Passing false keeps the pending load, so onResume can reschedule the timeout.
                adMgr.timeoutPending = true
                adMgr.cancelLoadTimeout(false)
            }

            else -> {
                val adMgr = target as RewardedAdManager
                adMgr.paused = true
                // Passing false keeps retryScheduled set, so onResume reposts the retry.
                adMgr.cancelRetry(false)
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                RewardType.lastBackgroundTime = -1L
                // Drops the shared references to the managers of a destroyed host.
                RewardType.interstitialManager = null
                RewardType.rewardedManager = null
            }

            1 -> {
                val adMgr = target as InterstitialAdManager
                adMgr.destroyed = true
                adMgr.cancelLoadTimeout(true)
                runCatching { UnityAdsAdapter.getInstance()?.removeInterstitialListener(adMgr) }
            }

            else -> {
                val adMgr = target as RewardedAdManager
                adMgr.destroyed = true
                adMgr.cancelRetry(true)
                runCatching { UnityAdsAdapter.getInstance()?.removeRewardAdListener(adMgr) }
            }
        }
    }
}

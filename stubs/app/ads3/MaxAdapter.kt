// Stand-in for the ads module's AppLovin MAX adapter (the module and its networks can't be had
// here; see stubs/com/renleria/ads/AdsGooglePlay.kt): an AdsAdapter that shows no ads, with the
// loader state and teardown calls the app's lifecycle observer uses. No rewarded ad is ready
// unless a test sets AdsStandIn.rewardedAdReady; then a shown rewarded ad is watched to its end at
// once: shown, rewarded (what the module's MAX listener, app/ads3/RewardedAdListener, marks on
// the current RewardedAdManager), closed.
package app.ads3

import ads.banner.RewardedAdManager
import ads.core.AdsAdapter
import ads.core.Condition2
import ads.core.RewardAdListener
import android.os.Bundle
import android.os.Handler
import android.os.Looper

/** Test-only switch of this stand-in. Nothing in the app calls it. */
object AdsStandIn {
    /** When true, a rewarded ad is ready and showing it rewards the user. */
    @JvmField @Volatile var rewardedAdReady = false
}

open class MaxAdapter : AdsAdapter() {
    val adLoader = AdLoader()
    private val rewardListeners = mutableListOf<RewardAdListener>()

    class AdLoader {
        var config: Condition2 = Condition2()
        var initialized = false
        var initializing = false
    }

    override fun addRewardAdListener(listener: RewardAdListener) {
        if (listener !in rewardListeners) rewardListeners += listener
    }

    override fun removeRewardAdListener(listener: RewardAdListener) {
        rewardListeners -= listener
    }

    override fun isRewardReady(): Boolean = AdsStandIn.rewardedAdReady

    override fun showRewardAd(index: Int): Boolean {
        if (!AdsStandIn.rewardedAdReady) return false
        Handler(Looper.getMainLooper()).post {
            for (listener in rewardListeners.toList()) {
                listener.onAdShown(index, Bundle())
                (listener as? RewardedAdManager)?.takeIf { it.isCurrentRequest(index) }?.hasPendingLoadCallback = true
                listener.onAdDismissed(index)
            }
        }
        return true
    }

    fun destroyReward() {}

    fun destroyInterstitial() {}

    fun destroyBanner() {}
}

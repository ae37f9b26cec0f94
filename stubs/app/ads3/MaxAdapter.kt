// Stand-in for the ads module's AppLovin MAX adapter (the module and its networks can't be had
// here; see stubs/com/renleria/ads/AdsGooglePlay.kt): an AdsAdapter that shows placeholder ads, with the
// loader state and teardown calls the app's lifecycle observer uses. A rewarded ad loads at once
// (reported loaded); shown, it is the placeholder below (reported shown), and tapping it watches
// it to its end: rewarded (what the module's MAX listener, app/ads3/RewardedAdListener, marks on
// the current RewardedAdManager), closed. A test may set AdsStandIn.rewardedAdReady, then a
// shown rewarded ad is watched to its end at once. An interstitial loads at once; shown, it is a plain
// placeholder over the current activity (a solid view with the word "Ad") reported shown to the
// interstitial listeners, and tapping it closes it (reported closed). A banner is the same
// placeholder in the container the app hands over, until hidden.
package app.ads3

import ads.banner.RewardedAdManager
import ads.core.AdsAdapter
import ads.core.Condition2
import ads.core.RewardAdListener
import ads.core.AdWrapper
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.applovin.mediation.MaxAdViewAdListener
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2 as CurrentActivity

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

    private var rewardLoaded = false

    override fun loadRewardAd(index: Int) {
        rewardLoaded = true
        for (listener in rewardListeners.toList()) listener.onAdLoaded(index)
    }

    override fun isRewardReady(): Boolean = AdsStandIn.rewardedAdReady || rewardLoaded

    override fun showRewardAd(index: Int): Boolean {
        if (AdsStandIn.rewardedAdReady) {
            Handler(Looper.getMainLooper()).post {
                for (listener in rewardListeners.toList()) {
                    listener.onAdShown(index, Bundle())
                    rewarded(listener, index)
                }
            }
            return true
        }
        val activity = CurrentActivity.IIILLlIi1IilI ?: return false
        if (!rewardLoaded) return false
        rewardLoaded = false
        val ad = placeholder(activity)
        ad.setOnClickListener {
            (ad.parent as? ViewGroup)?.removeView(ad)
            for (listener in rewardListeners.toList()) rewarded(listener, index)
        }
        activity.addContentView(ad, FrameLayout.LayoutParams(-1, -1))
        for (listener in rewardListeners.toList()) listener.onAdShown(index, Bundle())
        return true
    }

    private fun rewarded(listener: RewardAdListener, index: Int) {
        (listener as? RewardedAdManager)?.takeIf { it.isCurrentRequest(index) }?.hasPendingLoadCallback = true
        listener.onAdDismissed(index)
    }

    private val interstitialListeners = mutableListOf<AdWrapper>()
    private var interstitialLoaded = false
    private var banner: View? = null

    override fun addInterstitialListener(listener: AdWrapper) {
        if (listener !in interstitialListeners) interstitialListeners += listener
    }

    override fun removeInterstitialListener(listener: AdWrapper) {
        interstitialListeners -= listener
    }

    override fun loadInterstitial(index: Int) {
        interstitialLoaded = true
    }

    override fun isInterstitialReady(): Boolean = interstitialLoaded

    override fun showInterstitial(index: Int): Boolean {
        val activity = CurrentActivity.IIILLlIi1IilI ?: return false
        if (!interstitialLoaded) return false
        interstitialLoaded = false
        val params = Bundle().apply { putString("net_name", "stand-in") }
        val ad = placeholder(activity)
        ad.setOnClickListener {
            (ad.parent as? ViewGroup)?.removeView(ad)
            for (listener in interstitialListeners.toList()) listener.onClosed(index, params)
        }
        activity.addContentView(ad, FrameLayout.LayoutParams(-1, -1))
        for (listener in interstitialListeners.toList()) listener.onDisplayed(index, params)
        return true
    }

    override fun showBanner(bannerContainer: FrameLayout, listener: MaxAdViewAdListener) {
        bannerContainer.removeAllViews()
        val density = bannerContainer.resources.displayMetrics.density
        banner = placeholder(bannerContainer.context).also { bannerContainer.addView(it, FrameLayout.LayoutParams(-1, (50 * density).toInt())) }
    }

    override fun hideBanner() {
        banner?.let { (it.parent as? ViewGroup)?.removeView(it) }
        banner = null
    }

    private fun placeholder(context: android.content.Context) = TextView(context).apply {
        text = "Ad"
        gravity = Gravity.CENTER
        setBackgroundColor(Color.LTGRAY)
        isClickable = true
    }

    fun destroyReward() {}

    fun destroyInterstitial() {}

    fun destroyBanner() {}
}

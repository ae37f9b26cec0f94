/*
 * Defines the ad back-end contract as an open base class in which every operation is a no-op or a
 * negative answer, so a subclass overrides only what its network supports. Callers are expected to
 * call init first. Until a subclass overrides them, the show methods and the readiness checks
 * return false, which callers can read as nothing being shown.
 */
package ads.core

import android.content.Context
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import com.applovin.mediation.MaxAdViewAdListener

abstract class AdsAdapter {

    /**
     * Stays null until init runs; an override of init that skips super leaves it null.
     */
    var context: Context? = null
    var config: Condition2 = Condition2()

    open fun init(context: Context, config: Condition2) {
        this.context = context
        this.config = config
    }

    open fun setUserIdentifier(userIdentifier: String) {}

    open fun attachLifecycle(lifecycle: Lifecycle) {}

    open fun loadInterstitial(index: Int) {}

    open fun showInterstitial(index: Int): Boolean = false

    open fun loadRewardAd(index: Int) {}

    open fun showRewardAd(index: Int): Boolean = false

    open fun isInterstitialReady(): Boolean = false

    open fun isRewardReady(): Boolean = false

    open fun showBanner(bannerContainer: FrameLayout, listener: MaxAdViewAdListener) {}

    open fun updateBannerBackground(color: Int) {}

    open fun hideBanner() {}

    open suspend fun getAdsId(): String = ""

    open fun addRewardAdListener(listener: RewardAdListener) {}

    open fun removeRewardAdListener(listener: RewardAdListener) {}

    open fun addInterstitialListener(listener: AdWrapper) {}

    open fun removeInterstitialListener(listener: AdWrapper) {}

    open fun showMediationDebugger(context: Context) {}
}

// Written from its callers: the Runnable AdLifecycleObserver (kind 0) posts 1 s after it builds the
// activity's ad managers (no file of the first commit holds it; behaviour from ads/banner/AdLifecycleObserver.kt,
// AdBannerManager, InterstitialAdManager and RewardedAdManager: nothing else starts their first load, they only
// reload after a close or a failed load).
package app.tasks

import ads.banner.AdBannerManager

/**
 * A Runnable posted to the main Handler; id picks what it does. 2: the first load of the current
 * activity's interstitial and rewarded ads. Other ids are not known here and throw.
 */
class DelayedTask(@JvmField val id: Int) : Runnable {
    override fun run() {
        when (id) {
            2 -> {
                // Each manager skips the load itself when it is destroyed (and the interstitial
                // one when billing is on).
                AdBannerManager.ensureLifecycleObserver()?.loadAd()
                AdBannerManager.ensureBannerObserver()?.loadAd()
            }
            else -> throw IllegalArgumentException("DelayedTask($id)")
        }
    }
}

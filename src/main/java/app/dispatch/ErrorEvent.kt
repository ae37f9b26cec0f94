package app.dispatch

import ads.banner.InterstitialAdManager

/**
 * A Runnable posted to a Handler; id picks what it does with target. 13: the interstitial load
 * timeout, which loads the ad again. Other ids are not known here and throw.
 */
class ErrorEvent(@JvmField val target: Any?, @JvmField val id: Int) : Runnable {
    override fun run() {
        when (id) {
            13 -> (target as InterstitialAdManager).loadAd()
            else -> throw IllegalArgumentException("ErrorEvent($id)")
        }
    }
}

package app.dispatch

import ads.banner.RewardedAdManager

/**
 * A Runnable posted to a Handler; id picks what it does with target. 14: the rewarded-ad retry,
 * which loads the ad again. Other ids are not known here and throw.
 */
class DelayedViewUpdater(@JvmField val target: Any?, @JvmField val id: Int) : Runnable {
    override fun run() {
        when (id) {
            14 -> (target as RewardedAdManager).loadAd()
            else -> throw IllegalArgumentException("DelayedViewUpdater($id)")
        }
    }
}

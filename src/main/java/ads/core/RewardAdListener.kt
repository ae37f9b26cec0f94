package ads.core

import android.os.Bundle

/**
 * Rewarded-ad events an AdsAdapter reports to its listeners, by request id.
 */
interface RewardAdListener {
    fun onAdLoaded(requestId: Int)

    fun onLoadFailed(requestId: Int)

    fun onAdShown(requestId: Int, extras: Bundle)

    fun onAdDismissed(requestId: Int)
}

// Stand-in for the Moloco SDK's rewarded-ad show listener (the Moloco SDK is not served here), under
// the name the app's code uses: onRewardedVideoCompleted reports a watched rewarded video.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

interface II1IlLi1iL_2 {
    fun onRewardedVideoCompleted(molocoAd: MolocoAd)
}

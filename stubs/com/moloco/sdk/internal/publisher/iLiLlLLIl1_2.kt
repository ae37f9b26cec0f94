// Stand-in for the Moloco SDK's ad show listener (the Moloco SDK is not served here), under the name
// the app's code uses: told when a full-screen ad is shown and when it is hidden (SuspendStateMachine kind 10).
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.publisher.MolocoAd

interface iLiLlLLIl1_2 {
    fun onAdShowSuccess(molocoAd: MolocoAd)

    fun onAdHidden(molocoAd: MolocoAd)
}

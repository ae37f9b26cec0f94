/*
 * Turns an interstitial load result into a Unity callback: on success the constructor's ad, not
 * the molocoAd argument, is stored under adUnitId in adCache.ads, and both outcomes post the
 * callback to the handler's thread.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback
import com.moloco.sdk.publisher.AdLoad
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

internal class UnityInterstitialLoadListener(
    private val adCache: DrawableResult,
    private val adUnitId: String,
    private val ad: InterstitialAd,
    private val handler: Handler,
    private val callback: MolocoUnityLoadCallback,
) : AdLoad.Listener {
    override fun onAdLoadSuccess(molocoAd: MolocoAd) {
        // Cache the loaded ad under its ad unit id
        adCache.ads[adUnitId] = ad
        // The cache write happens before posting, so the ad is already stored when the Unity
        // callback runs.
        handler.post { callback.onAdLoadSuccess(adUnitId) }
    }

    override fun onAdLoadFailed(molocoAdError: MolocoAdError) {
        handler.post { callback.onAdLoadFailed(adUnitId, molocoAdError) }
    }
}

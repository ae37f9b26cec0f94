/*
 * Adapts the four interstitial show events to a Unity callback, passing each ad or error through
 * unchanged; handler.post queues each call, so callbacks run later on the handler's looper in
 * posting order.
 */
package com.moloco.sdk.internal.unity_bridge.internal

import android.os.Handler
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback
import com.moloco.sdk.publisher.InterstitialAdShowListener
import com.moloco.sdk.publisher.MolocoAd
import com.moloco.sdk.publisher.MolocoAdError

// Forwards every show event to the Unity callback on the handler's thread
internal class UnityInterstitialShowListener(
    private val handler: Handler,
    private val callback: MolocoUnityShowCallback,
) : InterstitialAdShowListener {
    override fun onAdShowSuccess(molocoAd: MolocoAd) {
        handler.post { callback.onAdShowSuccess(molocoAd) }
    }

    override fun onAdShowFailed(molocoAdError: MolocoAdError) {
        // A failed show carries only the error, so no ad reaches the callback.
        handler.post { callback.onAdShowFailed(molocoAdError) }
    }

    override fun onAdClicked(molocoAd: MolocoAd) {
        handler.post { callback.onAdClicked(molocoAd) }
    }

    override fun onAdHidden(molocoAd: MolocoAd) {
        handler.post { callback.onAdHidden(molocoAd) }
    }
}

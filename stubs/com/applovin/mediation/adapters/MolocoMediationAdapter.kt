// Stand-in for AppLovin's Moloco mediation adapter (neither the AppLovin SDK nor the Moloco SDK is
// served here). The app's merged lambdas call the adapter's ad-creation callbacks under these
// names: each gets the adapter, its listener and response parameters, and the created ad or the
// creation error. Without the Moloco SDK no ad is ever created, so the callbacks have nothing to
// load and return without reporting.
package com.applovin.mediation.adapters

import android.app.Activity
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener
import com.applovin.mediation.adapter.listeners.MaxNativeAdAdapterListener
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters
import com.moloco.sdk.publisher.Banner
import com.moloco.sdk.publisher.InterstitialAd
import com.moloco.sdk.publisher.MolocoAdError
import com.moloco.sdk.publisher.NativeAd
import com.moloco.sdk.publisher.RewardedInterstitialAd

class MolocoMediationAdapter {
    companion object {
        /** Interstitial creation callback. */
        @JvmStatic
        fun i1lLLiILI(adapter: MolocoMediationAdapter, listener: MaxInterstitialAdapterListener,
                params: MaxAdapterResponseParameters, ad: InterstitialAd?, error: MolocoAdError.AdCreateError?) {
        }

        /** Rewarded interstitial creation callback. */
        @JvmStatic
        fun IlLL11iiiIlLL(adapter: MolocoMediationAdapter, listener: MaxRewardedAdapterListener,
                params: MaxAdapterResponseParameters, ad: RewardedInterstitialAd?, error: MolocoAdError.AdCreateError?) {
        }

        /** Banner (ad view) creation callback. */
        @JvmStatic
        fun ILill1111LIIi(adapter: MolocoMediationAdapter, format: MaxAdFormat, listener: MaxAdViewAdapterListener,
                params: MaxAdapterResponseParameters, ad: Banner?, error: MolocoAdError.AdCreateError?) {
        }

        /** Native ad creation callback. */
        @JvmStatic
        fun i1iL1ILlll1lL(adapter: MolocoMediationAdapter, listener: MaxNativeAdAdapterListener,
                params: MaxAdapterResponseParameters, activity: Activity, ad: NativeAd?, error: MolocoAdError.AdCreateError?) {
        }

        /** Native ad shown in an ad view: creation callback. */
        @JvmStatic
        fun IIILLlIi1IilI(adapter: MolocoMediationAdapter, format: MaxAdFormat, listener: MaxAdViewAdapterListener,
                params: MaxAdapterResponseParameters, activity: Activity, ad: NativeAd?, error: MolocoAdError.AdCreateError?) {
        }
    }
}

// Stand-in for the Amazon Publisher Services (APS) SDK's interstitial activity (the APS SDK is not
// served here), with the one member the app's code calls: i1lLLiILI, the activity's own callback
// that TaskDispatcher case 9 runs. The stand-in shows no ad, so the callback does nothing.
package com.amazon.aps.ads.activity

import android.app.Activity

open class ApsInterstitialActivity : Activity() {
    companion object {
        @JvmStatic
        fun i1lLLiILI(activity: ApsInterstitialActivity): Any? = Unit

        /** A second callback of the activity (app.dispatch4.MultiTaskRunnable case 5); nothing to do here either. */
        @JvmStatic
        fun i1iL1ILlll1lL(activity: ApsInterstitialActivity) {}
    }
}

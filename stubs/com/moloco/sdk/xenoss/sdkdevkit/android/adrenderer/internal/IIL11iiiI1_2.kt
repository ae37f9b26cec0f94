// Stand-in for a Moloco SDK ad renderer (the Moloco SDK is not served here): called members only, under the
// scrambled names the app's merged code uses. EventCollector case 11 reports to its ad show listener when one is
// set; the stand-in renders no ad, so it holds none.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

import com.moloco.sdk.internal.publisher.iIiLlilIi_2

class IIL11iiiI1_2 {
    @JvmField
    var adShowListener: iIiLlilIi_2? = null

    @JvmName("getAdShowListener")
    fun getAdShowListener(): iIiLlilIi_2? = adShowListener
}

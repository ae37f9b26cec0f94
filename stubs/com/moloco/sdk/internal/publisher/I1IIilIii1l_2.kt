// Stand-in for the Moloco SDK's internal ad load listener (the Moloco SDK is not served here), under
// the name the app's code uses: IIILLlIi1IilI reports a loaded ad, i1lLLiILI a failed one.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.IiiiiI1li
import com.moloco.sdk.internal.ortb.model.IlILI1li_2
import com.moloco.sdk.publisher.MolocoAd

interface I1IIilIii1l_2 {
    fun IIILLlIi1IilI(adInfo: MolocoAd, value: String?)

    fun i1lLLiILI(error: IiiiiI1li, ext: IlILI1li_2)
}

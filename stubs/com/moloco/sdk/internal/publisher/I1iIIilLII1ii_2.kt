// Stand-in for the Moloco SDK's internal ad loader (the Moloco SDK is not served here), under the name
// the app's code uses: Iililli1lI is the ad unit id, il1I1IlL11 the last bid, Il1iIlL1L the loaded flag.
package com.moloco.sdk.internal.publisher

import com.moloco.sdk.internal.ortb.model.II1IlLi1iL_2

class I1iIIilLII1ii_2(
    @JvmField val Iililli1lI: String,
    @JvmField var il1I1IlL11: II1IlLi1iL_2? = null,
) {
    @JvmField
    var Il1iIlL1L: Boolean = false

    companion object {
        /** The bid the loader holds, or null before one arrived. */
        @JvmStatic
        fun i1lLLiILI(loader: I1iIIilLII1ii_2, bid: II1IlLi1iL_2?): II1IlLi1iL_2? = bid
    }
}

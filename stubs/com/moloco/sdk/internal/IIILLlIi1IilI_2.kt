// Stand-in for the Moloco SDK's banner view attacher (the Moloco SDK is not served here); it
// attaches nothing, as no ads are shown.
package com.moloco.sdk.internal

import android.widget.FrameLayout

class IIILLlIi1IilI_2 {
    companion object {
        @JvmStatic
        fun i1lLLiILI(attacher: IIILLlIi1IilI_2, container: FrameLayout) {
        }
    }
}

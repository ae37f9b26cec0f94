// Stand-in for the Moloco SDK's loaded VAST ad (the Moloco SDK is not served here), under the name the
// app's code uses: i1lLLiILI_2.i1iL1ILlll1lL is the downloaded media file (SuspendStateMachine kind 12).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render

import java.io.File

class i1lLLiILI(@JvmField val i1lLLiILI_2: Media) {
    class Media(@JvmField val i1iL1ILlll1lL: File)
}

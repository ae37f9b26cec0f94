// Stand-in for the Moloco SDK's VAST tracking helper (the Moloco SDK is not served here), under the
// names the app's code uses: ILill1111LIIi hands the tracking URLs of a creative to the sink.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.il1I1IlL11_2

object Iililli1lI_2 {
    /** The SDK call app/background/DebugAction case 1 bundles; no caller in this tree runs that case, so it does nothing here. */
    @JvmStatic
    fun i1iL1ILlll1lL(context: android.content.Context): Any = Unit

    /** [mask] is the default-argument mask of the original call; it changes nothing here. */
    /** Fires a creative's click tracking URLs through the sink (ComposeLambdaWrapper kind 18); the rest is not used here. */
    @JvmStatic
    fun iLlll1lIIL(
        sink: ilIiIiIl11llL_2,
        urls: List<Any?>,
        playerState: Any?,
        eventSender: com.moloco.sdk.internal.services.events.IIILLlIi1IilI_2,
        position: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ILill1111LIIi,
    ) {
        sink.i1lLLiILI(urls.map { it.toString() })
    }

    @JvmStatic
    fun ILill1111LIIi(sink: ilIiIiIl11llL_2, urls: List<String>, creativeType: il1I1IlL11_2?, mask: Int) {
        sink.i1lLLiILI(urls)
    }

    /**
     * The VAST ad screen composable (explicit-composer form, as the merged lambdas call it). Without
     * the Moloco SDK there is no ad to show, so nothing is emitted.
     */
    @JvmStatic
    fun II1IlLi1iL(activity: android.app.Activity, adState: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.iILLIILii,
            content: Function2<*, *, *>,
            renderer: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.IiiiiI1li,
            composer: androidx.compose.runtime.Composer, changed: Int) {
    }
}

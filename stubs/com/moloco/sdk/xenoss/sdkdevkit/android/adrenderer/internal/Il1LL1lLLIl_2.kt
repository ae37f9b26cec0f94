// Stand-in for the Moloco ad renderer's ad model (the Moloco SDK is not served here), under the name the
// app's code uses; built from the seven ORTB fields (app.helpers.AppHelpers.toRendererModel) and handed
// to the ad preparer (app.ads.render.SuspendStateMachine). Field types are not known from the app's code.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal

class Il1LL1lLLIl_2(
    @JvmField val i1lLLiILI: Any?,
    @JvmField val i1iL1ILlll1lL: Any?,
    @JvmField val IIILLlIi1IilI: Any?,
    @JvmField val IlLL11iiiIlLL: Any?,
    @JvmField val iilLiILi: Any?,
    @JvmField val II1IlLi1iL: Any?,
    @JvmField val ILill1111LIIi: Any?,
)

// Stand-in for a Moloco SDK ORTB model (the Moloco SDK is not served here), under the name the app's code
// uses; the fields are in declaration order. The app's code only copies them into the renderer's ad model
// (app.helpers.AppHelpers.toRendererModel), so their types are not known here.
package com.moloco.sdk.internal.ortb.model

class I11iLlLIiIi1l(
    @JvmField val i1lLLiILI: Any?,
    @JvmField val i1iL1ILlll1lL: Any?,
    @JvmField val IIILLlIi1IilI: Any?,
    @JvmField val IlLL11iiiIlLL: Any?,
    @JvmField val iilLiILi: Any?,
    @JvmField val II1IlLi1iL: Any?,
    @JvmField val ILill1111LIIi: Any?,
)

// Stand-in for the Moloco SDK's ORTB bid model (the Moloco SDK is not served here), under the name the
// app's code uses: i1iL1ILlll1lL is the bid price, IlLL11iiiIlLL its extension.
package com.moloco.sdk.internal.ortb.model

class II1IlLi1iL_2(
    @JvmField val i1iL1ILlll1lL: Double,
    @JvmField val IlLL11iiiIlLL: IlILI1li_2? = null,
)

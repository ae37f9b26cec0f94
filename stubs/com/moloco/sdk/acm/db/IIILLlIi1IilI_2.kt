// Stand-in for the Moloco SDK's row of the "events" table (can't be had here), built from the
// columns id, name, timestamp, eventType, data, tags.
package com.moloco.sdk.acm.db

class IIILLlIi1IilI_2(
    @JvmField val i1lLLiILI_2: Long,
    @JvmField val i1iL1ILlll1lL: String?,
    @JvmField val IIILLlIi1IilI: Long,
    @JvmField val IlLL11iiiIlLL: IlLL11iiiIlLL_2,
    @JvmField val iilLiILi: Long?,
    @JvmField val II1IlLi1iL: List<String>
)

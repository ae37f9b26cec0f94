// Stand-in for the Moloco SDK's VAST ad show listener (the Moloco SDK is not served here), under the
// names the app's code uses: a(Boolean) and a() report a finished or closed ad, i1iL1ILlll1lL an
// event that carries a value.
package com.moloco.sdk.internal.publisher

interface iIiLlilIi_2 {
    fun a(value: Boolean)

    fun a()

    fun i1iL1ILlll1lL(value: Any?)
}

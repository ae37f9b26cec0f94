// Stand-in for the Moloco SDK's VAST ad loader (the Moloco SDK is not served here), under the names
// the app's code uses: iilLiILi holds the context, ILill1111LIIi_2 makes request ids, and
// ILill1111LIIi loads a VAST ad, which this stand-in never does (it returns null).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.Il1LL1lLLIl_2
import java.util.UUID

class IiiiiI1li(context: Context) {
    @JvmField val iilLiILi = ContextHolder(context)
    @JvmField val ILill1111LIIi_2 = RequestIds()

    suspend fun ILill1111LIIi(
        model: Il1LL1lLLIl_2,
        extra: Any?,
        timeoutSeconds: Double,
        requestId: String,
        isDelayed: Boolean,
        tag: String,
    ): Any? = null

    class ContextHolder(@JvmField val i1lLLiILI_2: Context)

    class RequestIds {
        fun i1lLLiILI(): String = UUID.randomUUID().toString()
    }
}

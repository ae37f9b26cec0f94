// Stand-in for src/main/java/com/facebook/applinks/i1iL1ILlll1lL_2.kt, an R8-merged class of
// several outside SDKs (Facebook app links, Moloco, Firebase transport, media3 ...) that can't
// compile here. Only the part the start uses is kept: the Long preference delegate built by
// constructor(store, key), read once from the store and then served from memory; a missing key
// reads 0.
package com.facebook.applinks

import app.storage.KeyValueStore
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class i1iL1ILlll1lL_2(
    @JvmField val Iililli1lI: KeyValueStore,
    @JvmField val ILIlLiLl1I: String
) : ReadWriteProperty<Any?, Long> {

    @JvmField
    var IiLlLiL: Long? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): Long {
        val cached = IiLlLiL ?: Iililli1lI.getLong(ILIlLiLl1I, 0L)
        IiLlLiL = cached
        return cached
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Long) {
        IiLlLiL = value
        Iililli1lI.putLong(ILIlLiLl1I, value)
    }

    /** AppLinkData.CompletionHandler: told the deferred app link, or null if there is none. */
    fun interface CompletionHandler {
        fun onDeferredAppLinkDataFetched(appLinkData: Any?)
    }

    companion object {
        /**
         * fetchDeferredAppLinkFromServer(context, applicationId, handler): the stand-in has no
         * server to ask, so there is never a deferred link and the handler is not called.
         */
        @JvmStatic
        fun IIiLLLI1IIi11(context: android.content.Context, applicationId: String?, handler: CompletionHandler) {
        }
    }
}

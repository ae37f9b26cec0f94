// Stand-in for the Moloco SDK's impression-level revenue (ILRD) events repository (the Moloco SDK
// is not served here). The ILRD providers are built with it; app.ads.render.SuspendStateMachine
// kind 9 (its onPause step) reads the members below: the repository's mutex, the running session
// (none here, since no event ever reaches the stand-in), the key-value store the session is saved
// in, and the send step.
package com.moloco.sdk.internal.ilrd

import kotlinx.coroutines.sync.Mutex

class IIILLlIi1IilI_2 {
    @JvmField val IiIIL11IIlL1l: Mutex = Mutex()

    /** The running ILRD session; null until an event starts one. */
    @JvmField var MelneTro1l1ll: Session? = null

    /** Where the session is saved (SuspendStateMachine kind 9 writes "ilrd_session_store" there). */
    @JvmField val il1I1IlL11: Store = Store()

    /** Sends the queued events; the stand-in has none to send. */
    suspend fun IlLL11iiiIlLL() {}

    /** An ILRD session: the four values a saved session (iLlll1lIIL_2) is built from. */
    class Session(
        private val start: Any?,
        private val last: Any?,
        @JvmField val i1iL1ILlll1lL: Any?,
        private val count: Any?,
    ) {
        fun iLIIL1IiL1i(): Any? = start

        fun iLlll1lIIL(): Any? = last

        fun iILLIILii(): Any? = count
    }

    /** A string store kept in memory. */
    class Store {
        private val values = HashMap<String, String>()

        @Synchronized
        fun put(key: String, value: String) {
            values[key] = value
        }

        @Synchronized
        fun get(key: String): String? = values[key]
    }
}

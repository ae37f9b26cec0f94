// Stand-in for the Moloco SDK's saved ILRD (impression-level revenue data) session, under the name
// the app's code uses (the Moloco SDK is not served here). Its fields are unknown, so a saved session
// in the SDK's form does not decode and app.settings.ActionTask returns null for it, as for any
// malformed data.
package com.moloco.sdk.internal.ilrd

import kotlinx.serialization.Serializable

@Serializable
class iLlll1lIIL_2() {
    /** Built from a running session's four values (SuspendStateMachine kind 9); the stand-in keeps none of them. */
    @Suppress("UNUSED_PARAMETER")
    constructor(start: Any?, last: Any?, value: Any?, count: Any?) : this()
}

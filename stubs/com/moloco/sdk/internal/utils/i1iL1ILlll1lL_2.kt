// Stand-in for the Moloco SDK's coroutine-context key of a held mutex (can't be had here); used by
// the reentrant-lock helper in app.util.ops.AppUtils.
package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.sync.Mutex

/** One key per mutex: equal mutexes give equal keys. */
data class i1iL1ILlll1lL_2(val mutex: Mutex) : CoroutineContext.Key<i1lLLiILI>

// Stand-in for the Moloco SDK's coroutine-context element that marks a mutex as held by the
// current coroutine (can't be had here).
package com.moloco.sdk.internal.utils

import kotlin.coroutines.CoroutineContext

class i1lLLiILI(override val key: i1iL1ILlll1lL_2) : CoroutineContext.Element

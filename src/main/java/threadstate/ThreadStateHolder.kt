// Written from its callers: the fold state of app.background.BannerWrapper case 23 (no file holds it). The case is kotlinx's
// ThreadContext updateState fold step; kotlinx's own ThreadState keeps these members private, so this holder has them in the open:
// the context, one value slot and one element slot per ThreadContextElement of the context, and the next free index.
// Nothing in the tree builds BannerWrapper(23) (kotlinx runs its own copy).
package threadstate

import kotlin.coroutines.CoroutineContext
import threadcontext.ThreadStateElement

class ThreadStateHolder(@JvmField val context: CoroutineContext, size: Int) {
    @JvmField val values: Array<Any?> = arrayOfNulls(size)
    @JvmField val elements: Array<ThreadStateElement?> = arrayOfNulls(size)
    @JvmField var index: Int = 0
}

// Written from its callers: the signal the Collections tab listens to for reloading (app/collection/ui2/CategoryHelpers.collectGiftFlow collects GiftFlow.store into EventCollector(vm, 15), which reads each value as a Boolean and starts a reload). No file of the first commit holds it and no file of the tree sends on it; a sender emits true when the collections changed.
package app.flow

import kotlinx.coroutines.flow.MutableSharedFlow

object GiftFlow {
    /** Emits when the collections should be loaded again. */
    val store = MutableSharedFlow<Boolean>(extraBufferCapacity = 1)
}

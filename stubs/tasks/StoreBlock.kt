// Stand-in for the Moloco SDK's store-write step that R8 put in a shared hub (the Moloco SDK is not
// served here): mode 6 saves a value under a key in the ILRD repository's store (SuspendStateMachine kind 9).
package tasks

import com.moloco.sdk.internal.ilrd.IIILLlIi1IilI_2
import kotlinx.coroutines.CoroutineScope

class StoreBlock(
    private val value: Any?,
    private val store: Any?,
    private val key: Any?,
    private val completion: Any?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (mode) {
            6 -> (store as IIILLlIi1IilI_2.Store).put(key as String, value as String)
        }
        return Unit
    }
}

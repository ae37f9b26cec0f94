// Written from its callers: an R8 hub of coroutine blocks that no file holds (its uses are in app.ads.render.SuspendStateMachine).
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package blocks

import coil3.REQUEST_TYPE_EXECUTE
import coil3.RealImageLoader
import coil3.request.ImageRequest
import kotlinx.coroutines.CoroutineScope

/**
 * Mode 5 is coil's RealImageLoader.execute job (SuspendStateMachine kind 7 runs it on the main
 * thread): the request is executed by the loader. Mode 17 is the Moloco SDK's ad preparing job
 * (SuspendStateMachine kind 11); the Moloco SDK is not served here, so it prepares nothing.
 */
class CapturedBlock(
    private val first: Any?,
    private val second: Any?,
    private val completion: Any?,
    private val mode: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? = when (mode) {
        5 -> (second as RealImageLoader).execute(first as ImageRequest, REQUEST_TYPE_EXECUTE)
        else -> Unit
    }
}

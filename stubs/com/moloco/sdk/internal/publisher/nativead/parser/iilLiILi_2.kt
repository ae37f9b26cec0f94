// Stand-in for the Moloco SDK's native-ad asset step, the suspend lambda events/JourneyLambda case 10 launches with
// (request id, request state, source, assets, continuation). Without the SDK there is nothing to prepare: it returns.
package com.moloco.sdk.internal.publisher.nativead.parser

import kotlinx.coroutines.CoroutineScope

class iilLiILi_2(
    val requestId: String?,
    val stateHolder: Any?,
    val source: Any?,
    val assets: Any?,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {}
}

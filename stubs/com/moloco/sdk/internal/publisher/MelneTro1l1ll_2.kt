// Stand-in for the Moloco SDK's ad-state predicates (the Moloco SDK is not served here), under the
// name the app's code uses. SuspendStateMachine kind 10 waits on the ad's showing flow
// (adrenderer.ILill1111LIIi.m()) with kind 1 (the ad shows) and kind 2 (the ad is hidden again).
package com.moloco.sdk.internal.publisher

class MelneTro1l1ll_2(
    private val group: Int,
    private val kind: Int,
    private val completion: Any?,
) : suspend (Any?) -> Boolean {
    override suspend fun invoke(value: Any?): Boolean = when (kind) {
        1 -> value == true
        else -> value == false
    }
}

// Stand-in for the Moloco SDK's initialization listener (the Moloco SDK is not served here).
package com.moloco.sdk.publisher

fun interface MolocoInitializationListener {
    fun onMolocoInitializationStatus(initStatus: MolocoInitStatus)
}

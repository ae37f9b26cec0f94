// Stand-in for the Vungle SDK's scheduled callback (the Vungle SDK is not served here), under the
// name the app's code uses: a Runnable that runs the wrapped block.
package com.vungle.ads.internal.util

class i1iL1ILlll1lL_2(private val block: () -> Unit = {}) : Runnable {
    override fun run() {
        block()
    }
}

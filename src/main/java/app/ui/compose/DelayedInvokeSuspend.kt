/*
 * Runs a stored action after a fixed wait, only for a zero input, or on the main dispatcher.
 */
package app.ui.compose

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DelayedInvokeSuspend(private val action: () -> Unit) {
    suspend fun invokeDelayed() {
        // Waits 2650 ms in total.
        delay(2600L + 50); action()
    }

    fun invokeIfZero(value: Int) {
        if (value == 0) action()
    }

    suspend fun invokeOnMain() {
        withContext(Dispatchers.Main) { action() }
    }
}

/*
 * Logs an incoming intent's extras, then forwards its "action" and "detail" strings to a lazily
 * created message handler, but only when both are present.
 */
package app.fcm

import ALBEVIA.DispatchTask
import app.debug.DebugSettings

import android.content.Intent

import com.renleria.messagefcm.FcmMessageImpl

object FcmIntentHandler {
    // Application and the lifecycle observers call the message implementation directly.
    @Suppress("UNCHECKED_CAST")
    val messageLazy = lazy(DispatchTask(9) as () -> FcmMessageImpl?)

    fun handleIntent(intent: Intent?) {
        // A null intent, or one with no extras, logs an empty string.
        val message = intent?.extras?.toString() ?: ""
        DebugSettings.logDebug(message)
        val action = intent?.extras?.getString("action")
        val detail = intent?.extras?.getString("detail")

        if (action != null && detail != null) {
            (messageLazy.value as FcmMessageImpl?)?.dispatchMessage(action, detail)
        }
    }
}

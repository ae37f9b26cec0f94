package app.dispatch

import android.os.Handler

/**
 * What SdkBroadcastReceiver(kind 0) reports to: an owner whose [handler] the receiver posts its
 * update task (DelayedViewUpdater(holder, 1)) onto.
 */
interface HandlerHolder {
    val handler: Handler
}

/*
 * One object implements several callback interfaces, holding an index, two untyped payloads and a
 * kind tag. Each callback method casts the payloads to the types it expects. execute moves a cache
 * entry within a playback session. invoke forwards a position or media-item event to a listener.
 * onActivityResult passes an activity result to a callback manager, then releases the launcher.
 * The constructor chosen must store payload types that match the method that will later fire, or
 * the casts throw ClassCastException.
 */
package app.dispatch

import android.util.Pair
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import app.core.action.Task2
import app.data.cache.CacheEntry
import app.playback.PlaybackSession
import app.telephony.CallStateListener
import io.bidmachine.media3.common.MediaItem
import io.bidmachine.media3.common.Player
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.analytics.AnalyticsListener
import io.bidmachine.media3.exoplayer.analytics.DefaultAnalyticsCollector
import kotlin.jvm.internal.Ref

// Shared callback object; [kind] selects which listener event it forwards.
class CallbackDispatcher : CallStateListener, ListenerSet.Event<Any?>, Task2, ActivityResultCallback<Any?> {
    /**
     * Read as a position offset in execute, as the discontinuity reason in invoke, and as the
     * request code in onActivityResult.
     */
    val index: Int
    val primary: Any?
    val secondary: Any?
    val kind: Int

    /**
     * Only assigns the fields; this constructor and the one below differ only in argument order.
     */
    constructor(index: Int, primary: Any?, secondary: Any?, kind: Int) {
        this.kind = kind
        this.index = index
        this.primary = primary
        this.secondary = secondary
    }

    /**
     * Puts the callback manager in primary and the launcher holder in secondary, the layout
     * onActivityResult reads.
     */
    constructor(callback: com.facebook.CallbackManager?, index: Int, launcherRef: Ref.ObjectRef<ActivityResultLauncher<*>?>) : this(index, callback, launcherRef, 2)

    constructor(primary: Any?, secondary: Any?, index: Int, kind: Int) {
        this.index = index
        this.primary = primary
        this.secondary = secondary
        this.kind = kind
    }

    override fun execute(): Any? {
        val session = primary as PlaybackSession
        val entry = secondary as CacheEntry
        // Targets the slot after index, so an index of 3 moves the entry to position 4.
        session.controller.moveToItem(entry, index + 1, false)
        return null
    }

    override fun invoke(event: Any?) {
        when (kind) {
            0 -> {
                val oldPosition = primary as PlaybackPosition
                val newPosition = secondary as PlaybackPosition
                val listener = event as PlaybackListener
                val i = this.index
                listener.onPositionDiscontinuity(i)
                listener.onPositionDiscontinuity(oldPosition, newPosition, i)
                return
            }
            3 -> {
                val info = primary as Player.PositionInfo
                val info1 = secondary as Player.PositionInfo
                val listener = event as Player.Listener
                // Both overloads are called in turn, so a listener that overrides only one of them
                // still receives the event.
                listener.onPositionDiscontinuity(index)
                listener.onPositionDiscontinuity(info, info1, index)
                return
            }
            else -> {
                (event as AnalyticsListener).onMediaItemTransition(
                    primary as AnalyticsListener.EventTime,
                    secondary as MediaItem,
                    index
                )
                // Every kind other than 0 and 3 ends up in this branch, including the 2 set by the
                // secondary constructor.
                return
            }
        }
    }

    override fun onActivityResult(result: Any?) {
        val callback: com.facebook.CallbackManager? = primary as com.facebook.CallbackManager?
        val requestCode = index
        val launcherRef: Ref.ObjectRef<ActivityResultLauncher<*>?> = secondary as Ref.ObjectRef<ActivityResultLauncher<*>?>
        val pair = result as android.util.Pair<*, *>
        var tmp = callback
        // With no callback manager supplied, a new CallbackManagerImpl receives the result
        // instead.
        if (tmp == null) tmp = com.facebook.internal.CallbackManagerImpl()
        // The pair carries the result code first, as a Number, and the Intent second, which may be
        // null.
        val resultCode: Int = (pair.first as Number).toInt()
        val data: Intent? = pair.second as Intent?
        (tmp as com.facebook.internal.CallbackManagerImpl).onActivityResult(requestCode, resultCode, data)
        val launcher = launcherRef.element
        if (launcher != null) {
            // Unregisters and clears the shared reference under the launcher's lock, so a later
            // result finds null and skips this step.
            synchronized(launcher) {
                launcher.unregister()
                launcherRef.element = null
            }
            return
        }
    }

}

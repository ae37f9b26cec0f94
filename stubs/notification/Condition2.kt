// Stand-in for Firebase Cloud Messaging's DisplayNotification (com.google.firebase:firebase-messaging, package-
// private there), under the name MyFirebaseMessagingService uses: shows a message's notification part. Its channel
// is the message's gcm.n.android_channel_id when that channel exists, else "fcm_fallback_notification_channel"
// ("Misc"); a tap opens the app's launch activity with the message's data as extras, as FCM's does.
package notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.NotificationParams
import java.util.concurrent.ExecutorService

class Condition2(
    private val context: Context,
    private val params: NotificationParams,
    @Suppress("UNUSED_PARAMETER") executor: ExecutorService,
) {
    fun run() {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val channelId = params.getString("gcm.n.android_channel_id")?.takeIf { manager.getNotificationChannel(it) != null }
            ?: FALLBACK_CHANNEL.also {
                if (manager.getNotificationChannel(it) == null) {
                    manager.createNotificationChannel(NotificationChannel(it, "Misc", NotificationManager.IMPORTANCE_DEFAULT))
                }
            }
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        launch.putExtras(params.paramsForIntent())
        val tap = PendingIntent.getActivity(
            context, System.currentTimeMillis().toInt(), launch,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(params.getString("gcm.n.title"))
            .setContentText(params.getString("gcm.n.body"))
            .setAutoCancel(true)
            .setContentIntent(tap)
            .build()
        manager.notify("FCM-Notification:" + System.currentTimeMillis(), 0, notification)
    }

    private companion object {
        const val FALLBACK_CHANNEL = "fcm_fallback_notification_channel"
    }
}

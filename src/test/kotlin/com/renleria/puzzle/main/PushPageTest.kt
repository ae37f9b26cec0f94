package com.renleria.puzzle.main

import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import com.renleria.messagefcm.MyFirebaseMessagingService
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A push message delivered to the messaging service shows its notification on the fallback channel; a tap hands
 * its data (action "page", detail "setting") to MainActivity, which opens the settings page; a "daily" page opens
 * that home tab, a "web" message its link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PushPageTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aPageMessageOpensItsPage() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            val message = bundleOf("gcm.n.e" to "1", "gcm.n.title" to "New pictures", "action" to "page", "detail" to "setting")
            Robolectric.buildService(MyFirebaseMessagingService::class.java, Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(message))
                .create().startCommand(0, 1)
            val notification = shadowOf(activity.getSystemService(NotificationManager::class.java)).allNotifications.single()
            assertEquals("fcm_fallback_notification_channel", notification.channelId)

            controller.newIntent(shadowOf(notification.contentIntent).savedIntent)
            activity.node("Settings")

            // A tapped message's page can also be a home tab, and a web message opens its link outside the app.
            controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("action", "page").putExtra("detail", "daily"))
            activity.node("07")
            controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("action", "web").putExtra("detail", "example.org/news"))
            activity.idle(2)
            assertEquals("http://example.org/news", shadowOf(activity).nextStartedActivity?.dataString)
        }
    }
}

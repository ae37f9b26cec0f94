/*
 * Three rules of the background entry points, each run against the local content server. A "level"
 * push message fetches its picture when it arrives and opens it only when the notification intent
 * reaches the activity. A deferred attributed link that arrives through both conversion data and
 * the deep-link callback is followed once. A resume refreshes the app only when the pause lasted
 * two seconds or more. DeepLinkHandler.categoryUid and AppStore.stateFlow are shared state read
 * straight from the app.
 */
package com.renleria.puzzle.main

import SelvaVan.AppsFlyerAnalytics
import SelvaVan.AppsFlyerConversionHandler
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import app.startup3.AppStore
import app.startup3.PlayState
import app.startup3.ResumeFromBackground
import com.appsflyer.AppsFlyerLib
import com.appsflyer.deeplink.DeepLink
import com.appsflyer.deeplink.DeepLinkResult
import com.renleria.analysis.AnalysisGooglePlay
import com.renleria.messagefcm.MyFirebaseMessagingService
import contentserver.ContentServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import SelvaVan.DeepLinkHandler as AttributionLinks
import app.deeplink.DeepLinkHandler as Links

/** The rules the push messages, the attributed links and the resume refresh rest on. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BackgroundRulesTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    /** A "level" message's picture is loaded when the message arrives, but only its tap opens it, without asking again. */
    @Test
    fun aLevelMessageIsLoadedOnArrivalAndOpenedByItsTap() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            // The platform's push-receive action, with the message data carried as extras.
            val message = Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf("action" to "level", "detail" to "p_meadow"))
            // This creates the messaging service and delivers the message as a start command.
            Robolectric.buildService(MyFirebaseMessagingService::class.java, message).create().startCommand(0, 1)
            activity.idle(5)
            // server.served logs each request by name, so one "jigsaw" request means the picture
            // was fetched on arrival.
            assertEquals("the picture was asked for on arrival", 1, server.served.count { it == "jigsaw" })
            assertTrue("nothing opened", activity.nodes().none { "Play" in it.texts() })
            // This stands in for the notification tap: the same extras arrive as a new intent to
            // the running activity.
            controller.newIntent(Intent(activity, MainActivity::class.java).putExtra("action", "level").putExtra("detail", "p_meadow"))
            activity.node("Play")
            // The count is still one, because the tap reuses the picture fetched on arrival.
            assertEquals("asked once", 1, server.served.count { it == "jigsaw" })
        }
    }

    /** On a first launch the conversion data and the deferred link lookup both carry the link: it is followed once. */
    @Test
    fun aDeferredLinkIsFollowedOnce() {
        // Links the adapter's deep-link callback to the analytics singleton, which forwards
        // followed links to the app's handler.
        val adapter = AppsFlyerAnalytics().apply { deepLinkCallback = AnalysisGooglePlay.getInstance() }
        val conversion = AppsFlyerConversionHandler(AppsFlyerLib.getInstance(), ApplicationProvider.getApplicationContext(), adapter)
        // A non-organic first launch that carries deep_link_value is followed at once, which sets
        // categoryUid.
        conversion.onConversionDataSuccess(mutableMapOf("af_status" to "Non-organic", "is_first_launch" to true, "deep_link_value" to "animals"))
        assertEquals("animals", Links.categoryUid)
        // Clearing it here means a second follow would show up as a non-null value.
        Links.categoryUid = null
        val click = JSONObject().put("deep_link_value", "animals").put("is_deferred", true)
        // The deferred lookup delivers the same link again, marked is_deferred.
        AttributionLinks(adapter).onDeepLinking(DeepLinkResult(DeepLinkResult.Status.FOUND, DeepLink(click), null))
        assertNull("followed a second time", Links.categoryUid)
    }

    /** A return to the app refreshes its data only after a pause of two seconds or more. */
    @Test
    fun onlyAPauseOfTwoSecondsRefreshes() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            controller.pause().resume()
            assertEquals(PlayState, AppStore.stateFlow.value)
            controller.pause()
            // A real sleep: the gap is measured in real time, not looper time.
            Thread.sleep(2_100)
            controller.resume()
            assertTrue("a refresh after 2.1 s", AppStore.stateFlow.value is ResumeFromBackground)
        }
    }
}

package app.game.events

import ads.banner.AdBannerManager
import app.analytics6.UserRecord
import com.android.billingclient.api.BillingClient.ProductType.SUBS
import com.android.billingclient.api.BillingStandIn
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.adView
import configclient.ConfigSettings
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Leaving a game shows the "quit_paint" interstitial (the ad stand-in's placeholder over the screen, closed by a tap) once
 * the day-0 rule lets a new user see one (by default more than 3 pictures opened or more than 3 active minutes), and none
 * while subscribed. The resume interstitial shows on coming back once the server's config and the remote trigger turn it
 * on, not after an ad's own pause.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class QuitInterstitialTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stop() {
        server.stop()
        BillingStandIn.reset()
        ConfigSettings.served["interstitial_ad_resume_trigger"] = "false"
    }

    @Test
    fun leavingAGameShowsTheInterstitialOnceTheDay0RuleAllowsAndNotWhileSubscribed() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            playAndLeave(app)
            assertNull("a new user's first game ends without an ad", controller.get().adView())

            UserRecord.newUserActiveTime = 4 * 60 * 1000L
            playAndLeave(app)
            val ad = controller.get().adView()
            assertNotNull("past 3 active minutes the quit shows the interstitial", ad)
            ad!!.performClick()
            app.idle(2)
            assertNull(controller.get().adView())
            assertFalse(AdBannerManager.ensureLifecycleObserver()!!.interstitialShowing)

            BillingStandIn.setPaid(SUBS, *BillingStandIn.listed.filterValues { it == SUBS }.keys.toTypedArray())
            controller.pause().resume()
            playAndLeave(app)
            assertNull("no ads while subscribed", controller.get().adView())
        }
    }

    @Test
    fun theResumeInterstitialShowsOnComingBackButNotAfterTheAdItself() {
        ConfigSettings.served["interstitial_ad_resume_trigger"] = "true" // the server's init config turns the trigger on
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            app.idle(20)
            UserRecord.newUserActiveTime = 4 * 60 * 1000L
            controller.pause().resume()
            app.idle(2)
            assertNotNull("coming back shows the resume interstitial", controller.get().adView())
            controller.pause().resume()
            app.idle(2)
            controller.get().adView()!!.performClick()
            app.idle(2)
            assertNull("the pause the ad itself made shows no second one", controller.get().adView())
        }
    }

    private fun playAndLeave(app: PlayScreenDriver) {
        app.openFirstPictureOfNew()
        app.click("6")
        app.click("Play")
        app.idle(30)
        app.back()
        if ("New" !in app.texts()) app.back()
    }
}

package app.game.events

import ads.banner.AdBannerManager
import ads.banner.AdCallback
import android.os.VibratorManager
import app.hints.HintManager
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.adView
import com.renleria.puzzle.main.click
import com.renleria.puzzle.main.clickable
import com.renleria.puzzle.main.texts
import contentserver.ContentServer
import jigsaw.res.PicProgressStats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** With no hints left the hint badge offers a rewarded ad (the stand-in's placeholder); its listeners hear it shown, then closed; watched to its end, it gives a hint. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HintAdTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aRewardedAdGivesAHintWhenNoneIsLeft() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            // A player past the play guide: its looping piece would cover a place that the count reads.
            PicProgressStats.store.putBoolean("game_guide_enable", false)
            val app = PlayScreenDriver(controller.get())
            app.playFirstPictureOfNew()
            val empty = app.pixelAt(0)
            HintManager.addPayedHints(1 - HintManager.totalHints)
            app.texts()
            val at = app.nodes().first { "1" in it.texts() && it.clickable() }.boundsInRoot.center
            val badge = { app.nodes().filter { it.clickable() && it.boundsInRoot.contains(at) }.minBy { it.size.width } }
            app.click("1") // the last hint: with 36 pieces loose it places two
            app.idle(20)
            // What the play screen's own listener hears: shown while the ad is up, closed once it is dismissed.
            val heard = mutableListOf<String>()
            val listener = object : AdCallback() {
                override fun onAdFailed(reason: String) {}
                override fun onAdShown() { heard += "shown" }
                override fun onAdClosed() { heard += "closed" }
            }
            AdBannerManager.ensureBannerObserver()!!.addListener(listener)
            badge().click()
            app.idle(5)
            val ad = controller.get().adView()
            assertTrue("with no hints left the badge shows a rewarded ad", ad != null)
            assertEquals(listOf("shown"), heard)
            ad!!.performClick()
            app.idle(10)
            assertTrue("the ad is closed", controller.get().adView() == null)
            assertEquals(listOf("shown", "closed"), heard)
            assertEquals("watched, it gave a hint", 1, HintManager.totalHints)
            assertTrue("the badge counts it: ${app.texts()}", "1" in app.texts())
            val vibrator = controller.get().getSystemService(VibratorManager::class.java)!!.defaultVibrator
            assertEquals("the gained tip vibrates (Settings' vibration is on)", 40L, shadowOf(vibrator).milliseconds)
            badge().click()
            app.idle(20)
            assertEquals("the ad's hint places two more pieces", 4, app.filledPlaces(empty))
        }
    }
}

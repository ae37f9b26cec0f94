/*
 * Two checks of the first-day gate on the quit interstitial, judged by whether showIfReady leaves
 * a sceneName behind. The first serves the day-0 strategy flag from the local content server and
 * launches MainActivity before asking. The second turns the new-user strategy off and counts
 * picture opens instead. ConfigSettings.served, NewUserSafeStrategy.enable and PicProgressStats
 * are shared state, so each has to be set before showIfReady is called.
 */
package app.newuser

import ads.banner.InterstitialAdManager
import app.newuser.safe.NewUserSafeStrategy
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.idle
import configclient.ConfigSettings
import contentserver.ContentServer
import jigsaw.res.PicProgressStats
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A new install's first day: interstitials wait for the new-user rules unless the remote day-0 strategy lets them through. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class NewUserSafeTest {
    @Test
    fun theRemoteDay0StrategyLetsTheFirstDaysInterstitialThrough() {
        // The flag is put in place before the server starts and the activity launches, so the
        // app's first config fetch already carries it.
        ConfigSettings.served["day0_int_strategy_config"] = "true"
        val server = ContentServer.start().pointAppHere()
        try {
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                controller.get().idle()
                // No picture opened yet: only the fetched strategy lets the quit interstitial be tried.
                val interstitial = InterstitialAdManager().apply { showIfReady("quit_paint") }
                assertEquals("quit_paint", interstitial.sceneName)
            }
        } finally {
            // The server is stopped in finally, so a failed assertion doesn't leave it running for
            // the next test.
            server.stop()
        }
    }

    @Test
    fun withoutItANewUserSeesNoInterstitialBeforeOpeningMoreThanThreePictures() {
        // With the strategy off, only the recorded picture opens decide the gate.
        NewUserSafeStrategy.enable = false
        repeat(3) { PicProgressStats.recordPicOpen(0) }
        // After exactly three opens the gate still holds, so no scene is recorded.
        assertNull(InterstitialAdManager().apply { showIfReady("quit_paint") }.sceneName)
        // The fourth open is the first one past three.
        PicProgressStats.recordPicOpen(0)
        assertEquals("quit_paint", InterstitialAdManager().apply { showIfReady("quit_paint") }.sceneName)
    }
}

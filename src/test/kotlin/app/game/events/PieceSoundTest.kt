/*
 * Checks that snapping a piece into its place plays the placed sound once, and that a second
 * snapped piece plays nothing after the settings intent turns sound off. Playbacks are counted on
 * Robolectric's shadow of SoundPlayer.pool. Each test instance starts its own ContentServer for
 * the app and stops it afterwards.
 */
package app.game.events

import app.dimen.RawRes
import app.imageshare.SoundPlayer
import app.settings.SettingsViewModel
import app.settings.SoundSwitch
import com.renleria.puzzle.main.MainActivity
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

/** A piece snapped into its place plays the placed sound from res/raw; with sound switched off in the settings, none. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PieceSoundTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aPlacedPiecePlaysItsSoundUnlessSoundIsOff() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            app.playFirstPictureOfNew()
            app.dragFirstTrayPieceTo(0)
            val pool = shadowOf(SoundPlayer.pool)
            // Only the one drop made so far has been recorded, so the count is 1.
            assertEquals(1, pool.getResourcePlaybacks(RawRes.sound_placed).size)
            SettingsViewModel().handleIntent(SoundSwitch(false)) // the Settings switch
            app.dragFirstTrayPieceTo(1)
            // Still 1: the second drop, made with sound off, adds no playback to the same shadow
            // pool.
            assertEquals(1, pool.getResourcePlaybacks(RawRes.sound_placed).size)
        }
    }
}

package app.game.events

import app.dimen.RawRes
import app.hints.HintManager
import app.imageshare.SoundPlayer
import com.renleria.puzzle.main.MainActivity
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

/** The play screen's hint badge: bought hints show on it; a tap slides pieces onto their places with the hint sound and the count drops. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HintTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aHintPlacesPiecesAndTheCountDrops() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            // A player past the play guide: its looping piece would cover a place that the count reads.
            PicProgressStats.store.putBoolean("game_guide_enable", false)
            val app = PlayScreenDriver(controller.get())
            app.playFirstPictureOfNew()
            val empty = app.pixelAt(0)
            HintManager.addPayedHints(2) // a hint pack bought
            app.click("2")
            app.idle(20)
            // With 36 pieces loose, a hint shows two of them.
            assertEquals("two pieces slid into place", 2, app.filledPlaces(empty))
            assertTrue("the badge counts one hint left: ${app.texts()}", app.texts().contains("1"))
            assertTrue("the hint sound", shadowOf(SoundPlayer.pool).wasResourcePlayed(RawRes.sound_hint))
        }
    }
}

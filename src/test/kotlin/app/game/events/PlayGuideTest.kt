/*
 * Checks the play guide for a new user's first game. The guide flag is on and the finger is drawn
 * over the board. After one tray piece is dragged, the flag is off, no finger pixels are left, and
 * the stored key is false. The finger is found by counting screen pixels near its placeholder
 * colour, so it needs no handle on the guide's views.
 */
package app.game.events

import android.graphics.Color
import com.renleria.puzzle.main.MainActivity
import contentserver.ContentServer
import jigsaw.res.PicProgressStats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import kotlin.math.abs

/** A new user's first game shows the play guide's finger over the board; the first piece picked up ends it for good (game_guide_enable). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlayGuideTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    /** Pixels of the guide finger's placeholder colour (#CFA736) on the screen. */
    private fun fingerPixels(app: PlayScreenDriver) = app.render().let { b ->
        val pixels = IntArray(b.width * b.height).also { b.getPixels(it, 0, b.width, 0, 0, b.width, b.height) }
        // A pixel counts when each channel is within 23 of #CFA736. For example, (0xD0, 0xA0,
        // 0x40) differs by 1, 7 and 10, so it counts.
        pixels.count { abs(Color.red(it) - 0xCF) < 24 && abs(Color.green(it) - 0xA7) < 24 && abs(Color.blue(it) - 0x36) < 24 }
    }

    @Test
    fun theFirstPieceDraggedEndsTheGuide() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            app.playFirstPictureOfNew()
            assertTrue("a new user's guide is on", PicProgressStats.isGameGuideEnabled())
            // The finger animates, so this polls up to 20 one-step idles and stops at the first
            // frame with more than 20 matching pixels.
            assertTrue("its finger shows over the board", (1..20).any { app.idle(1); fingerPixels(app) > 20 })
            app.dragFirstTrayPieceTo(0)
            app.idle(5)
            assertFalse("the first drag ends it", PicProgressStats.isGameGuideEnabled())
            assertEquals("the finger is gone", 0, fingerPixels(app))
            // The default is true, so this passes only if false was actually written to the store.
            assertFalse("for good", PicProgressStats.store.getBoolean("game_guide_enable", true))
        }
    }
}

package app.game.events

import com.renleria.puzzle.main.MainActivity
import contentserver.ContentServer
import jigsaw.res.PicProgressStats
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A new user's first piece picked up in a game ends the play guide: its first-time flag game_guide_enable is cleared. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlayGuideTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theFirstPieceDraggedEndsTheGuide() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            app.playFirstPictureOfNew()
            assertTrue("a new user's guide is on", PicProgressStats.isGameGuideEnabled())
            app.dragFirstTrayPieceTo(0)
            assertFalse("the first drag ends it", PicProgressStats.isGameGuideEnabled())
            assertFalse("for good", PicProgressStats.store.getBoolean("game_guide_enable", true))
        }
    }
}

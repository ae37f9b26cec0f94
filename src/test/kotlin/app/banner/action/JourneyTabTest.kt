package app.banner.action

import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.click
import com.renleria.puzzle.main.idle
import com.renleria.puzzle.main.node
import contentserver.ContentServer
import jigsaw.res.PicProgressStats
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Journey tab from the start, for a user who has finished five pictures: the server's levels, a tap plays the current one. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class JourneyTabTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun theMapShowsTheServersLevelsAndATapPlaysTheCurrentOne() {
        PicProgressStats.store.putInt("game_finished_pic_count", 5)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            activity.node("Home tab journey").click()
            // The journey's levels 2 and 3 show their numbers (1 and 4 hold gifts).
            activity.node("2")
            activity.node("3")
            activity.node("Continue text", "Journey page bottom button level").click()
            // Level 1 (normal mode, 36 pieces) opens the special play screen, whose bar counts its pieces, on its picture (p_forest).
            activity.node("0 / 36")
            activity.idle(20)
            assertTrue("the level's picture was asked of the server: ${server.served}", server.served.contains("images/p_forest.png"))
        }
    }
}

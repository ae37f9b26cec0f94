package app.banner.action

import app.game.events.PlayScreenDriver
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.click
import com.renleria.puzzle.main.clickable
import com.renleria.puzzle.main.framesEvery16Ms
import com.renleria.puzzle.main.idle
import com.renleria.puzzle.main.node
import com.renleria.puzzle.main.nodes
import com.renleria.puzzle.main.texts
import contentserver.ContentServer
import jigsaw.res.PicProgressStats
import kotlinx.coroutines.runBlocking
import melneTro.JourneyCache
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A journey level played from the Journey tab to its end: the special complete screen; back on the map the level's gift is
 * claimable and is claimed once (the awards page lists it), and the map's button plays the next level.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class JourneyLevelFinishTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aFinishedLevelOpensTheCompleteScreenItsGiftIsClaimedOnceAndTheJourneyMovesOn() {
        PicProgressStats.store.putInt("game_finished_pic_count", 5)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val app = PlayScreenDriver(activity)
            activity.idle()
            activity.node("Home tab journey").click()
            framesEvery16Ms()
            activity.node("Continue text", "Journey page bottom button level").click()
            activity.node("0 / 36")
            app.idle(40)
            for (i in 0 until 36) app.dragFirstTrayPieceTo(i)
            activity.node("Journey complete page title")

            // Level 1 holds a gift: back on the map it is offered, and claiming stores it once.
            app.back()
            activity.node("Claim").click()
            activity.idle(20)
            assertEquals(1, runBlocking { JourneyCache.loadJourneyGifts(60, 0) }.size)
            activity.node("Home tab library").click()
            activity.idle(10)
            activity.node("Home tab journey").click()
            activity.idle(10)
            assertTrue("no gift is offered twice", activity.nodes().none { it.texts() == listOf("Claim") })
            // The map's gift icon opens the awards page (journeyGift), which lists the gift.
            activity.node("gift icon") { it.clickable() && it.texts().isEmpty() && it.boundsInRoot.top < 150f }.click()
            activity.node("Journey awards")
            activity.node("Spring trip")
            assertEquals(1, activity.nodes().count { it.texts() == listOf("Spring trip") })
            app.back()

            // The journey moved on: the map's button plays level 2 (p_lake).
            activity.node("Continue text", "Journey page bottom button level").click()
            activity.node("0 / 36")
            app.idle(20)
            assertTrue("level 2's picture was asked of the server: ${server.served}", server.served.contains("images/p_lake.png"))
        }
    }
}

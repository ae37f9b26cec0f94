/*
 * Drives the whole app under Robolectric to test the daily task. Today's task and its piece count
 * are written to prefs before the activity is built, so startup reads them. The test then places
 * pieces, checks the daily-task button's drawn colour, claims the reward and checks the wallet.
 */
package app.game.events

import NorsaLor.DailyTaskManager
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.auth.ui.CoinStore
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.click
import com.renleria.puzzle.main.drawnColour
import com.renleria.puzzle.main.idle
import com.renleria.puzzle.main.node
import com.renleria.puzzle.main.nodes
import com.renleria.puzzle.main.texts
import contentserver.ContentServer
import jigsaw.res.PicProgressStats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Today's task (drawn earlier today: assemble 75 pieces, for gems; 70 are placed already) is finished by placing pieces
 * in a picture; back on home the daily-task button shows its red dot, its sheet claims the reward once, and the reward
 * layer's claim adds the gems to the wallet the top bar shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyTaskTest {
    /**
     * A new content server is started for each test instance, and the app is pointed at it.
     */
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun placedPiecesFinishTodaysTaskWhoseGemsAreClaimedOnce() {
        // Both stamps share one now, so the task and today's piece count both count as today and
        // no rollover clears them.
        val now = System.currentTimeMillis()
        DailyTaskManager.prefs.putLong("daily_task_today_time", now)
        DailyTaskManager.prefs.putString("daily_task_today_task_list", "Assemble 75")
        DailyTaskManager.prefs.putString("daily_task_today_reward_type", "gems")
        PicProgressStats.store.putLong("today_first_pic_opened_time", now)
        // 70 already placed plus the five dragged below makes 75, the task's target.
        PicProgressStats.store.putInt("today_placed_piece_count", 70)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val app = PlayScreenDriver(activity)
            activity.idle()
            // The node is found again on each call because the tree is rebuilt after navigation;
            // it is matched by its content description.
            val gift = { activity.nodes().first { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("Daily task title") } }
            // The colour before the task is finished is the baseline without the red dot.
            val noDot = activity.drawnColour(gift())

            app.openFirstPictureOfNew()
            app.click("6")
            app.click("Play")
            // Waits for the pieces to load before any drag.
            app.idle(60)
            for (i in 0 until 5) app.dragFirstTrayPieceTo(i)
            app.back()
            activity.idle(10)
            assertNotEquals("the finished task shows the red dot", noDot, activity.drawnColour(gift()))

            gift().click()
            activity.node("Daily task claim").click()
            activity.idle(5)
            // The wallet is read after the sheet's claim but before the reward layer's Claim,
            // which is the step that adds the gem.
            val gems = CoinStore.getTotalCoins()
            activity.node("Claim").click()
            activity.idle(5)
            assertEquals("the reward's gem is in the wallet", gems + 1, CoinStore.getTotalCoins())
            assertTrue("the top bar shows it", activity.nodes().any { it.texts() == listOf("${gems + 1}") })
            // The button draws its baseline colour again once the reward is taken.
            assertEquals("the red dot is gone", noDot, activity.drawnColour(gift()))

            // Reopening the sheet must show only the claimed state, with no claim button left.
            gift().click()
            activity.idle(5)
            assertTrue("claimed once: ${activity.nodes().map { it.texts() }}",
                activity.nodes().any { "Daily task claimed" in it.texts() } && activity.nodes().none { "Daily task claim" in it.texts() })
        }
    }
}

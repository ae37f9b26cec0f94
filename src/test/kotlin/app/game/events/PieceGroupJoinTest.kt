package app.game.events

import com.renleria.puzzle.main.MainActivity
import contentserver.ContentServer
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

/** Two loose pieces dropped side by side as in the picture join into one group, drawn and moved as one, that snaps onto its places. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PieceGroupJoinTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun twoLooseNeighboursJoinAndSnapAsOne() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            app.playFirstPictureOfNew()
            val empty = app.pixelAt(0)
            // Pieces 0 and 1 dropped loose on places 3 and 4 lie side by side as in the picture: they join.
            app.dragFirstTrayPieceTo(3)
            app.dragFirstTrayPieceTo(4)
            app.idle(10)
            assertNotEquals(empty, app.pixelAt(3))
            assertNotEquals(empty, app.pixelAt(4))
            // The pair moves as one: dragged by piece 0 onto place 0, both snap to their places.
            app.dragOnBoard(3, 0)
            app.idle(20)
            assertNotEquals(empty, app.pixelAt(0))
            assertNotEquals(empty, app.pixelAt(1))
            assertEquals(empty, app.pixelAt(3))
            assertEquals(empty, app.pixelAt(4))
            app.back()
            // Two placed pieces of 36 count as 5%.
            assertTrue("two pieces are counted: ${app.texts()}", app.texts().contains("5%"))
        }
    }
}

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

/** The snap rule: a piece dropped beyond the snap distance of its place stays loose where it lies and is not counted. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PieceSnapTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aPieceDroppedAwayFromItsPlaceStaysLoose() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            app.openFirstPictureOfNew()
            app.click("6")
            app.click("Play")
            app.idle(60)
            val empty = app.pixelAt(0)
            // One place away (diagonally) is beyond the snap distance: the piece lies there, not in its place.
            app.dragFirstTrayPieceTo(0, offset = app.cell)
            assertEquals(empty, app.pixelAt(0))
            assertNotEquals(empty, app.pixelAt(7))
            app.back()
            // The picture counts as begun (progress is at least 1) with no piece placed; one placed piece of 36 would be 2%.
            assertTrue("no piece is counted: ${app.texts()}", app.texts().contains("1%"))
        }
    }
}

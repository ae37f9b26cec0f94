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

/**
 * Choosing a size and playing a picture from the start: Library, a picture, the select screen, the
 * play screen with the server's picture cut at the chosen size, pieces dragged from the tray onto
 * the board, progress kept across leaving, and the complete screen after the last piece.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlayJigsawTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aChosenSizeIsPlayedFromTheLibraryToTheCompleteScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            app.openFirstPictureOfNew()
            assertTrue("the select screen offers sizes: ${app.texts()}", app.texts().containsAll(listOf("6", "8", "Play")))
            app.click("6")
            app.click("Play")
            app.idle(60)
            assertTrue("the full picture was asked of the server: ${server.served}", server.served.contains("images/p_whale.png"))

            val empty = app.pixelAt(0)
            app.dragFirstTrayPieceTo(0)
            assertNotEquals("the first piece snapped into its place", empty, app.pixelAt(0))
            app.dragFirstTrayPieceTo(1)
            app.dragFirstTrayPieceTo(2)

            // Leaving keeps the progress: 3 of 6 x 6 pieces, and the board comes back with them.
            app.back()
            app.click("8%")
            // Another size for the picture in progress asks first.
            app.click("8")
            app.click("Play")
            assertTrue("the reset-progress dialog: ${app.texts()}", app.texts().contains("Select confirm text"))
            app.click("Cancel")
            app.idle(10)
            app.click("6")
            app.click("Continue text")
            app.idle(40)
            assertNotEquals(empty, app.pixelAt(2))
            assertEquals("the fourth place is still empty", empty, app.pixelAt(3))

            for (i in 3 until 36) app.dragFirstTrayPieceTo(i)
            app.idle(50)
            assertTrue("the last piece opened the complete screen: ${app.texts()}", app.texts().contains("More puzzle"))
        }
    }
}

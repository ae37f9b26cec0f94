package app.game.events

import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renleria.puzzle.main.MainActivity
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer

/**
 * A board theme chosen in the play screen's top bar colours the board's background or lays its picture under the board, and is
 * still chosen after a restart; a tap beside the theme picker closes it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class PlayThemeTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    /** The clickable nodes without text of the laid out screen, top to bottom, left to right: the top bar's theme toggle first. */
    private fun PlayScreenDriver.iconButtons() = render().let { nodes() }
        .filter { it.config.getOrNull(SemanticsActions.OnClick) != null && it.config.getOrNull(SemanticsProperties.Text) == null }
        .sortedWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left }))

    private fun background(app: PlayScreenDriver) = app.render().getPixel(5, 600)

    @Test
    fun aChosenThemeColoursTheBoardAndIsKept() {
        val chosen = Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            app.playFirstPictureOfNew()
            val first = background(app)
            app.iconButtons().first().config[SemanticsActions.OnClick].action!!.invoke()
            app.idle(10)
            // Under the top bar, six themes, three a row; the third is the dark one, the sixth has a picture (the same colour as the first).
            fun choose(theme: Int) {
                app.iconButtons().filter { it.boundsInRoot.top > 100f }[theme - 1].config[SemanticsActions.OnClick].action!!.invoke()
                app.idle(10)
            }
            choose(3)
            val dark = background(app).also { assertNotEquals("the board's background changed", first, it) }
            choose(6)
            val shown = app.iconButtons().size
            app.touch(MotionEvent.ACTION_DOWN, 40f, 1100f)
            app.touch(MotionEvent.ACTION_UP, 40f, 1100f)
            app.idle(10)
            assertEquals("a tap beside the picker closes it", shown - 6, app.iconButtons().size)
            background(app).also { assertNotEquals("the picture is drawn", first, it); assertNotEquals(dark, it) }
        }
        ShadowChoreographer.setPaused(false) // the first game paused the frames (PlayScreenDriver.click); a new start runs them at once again
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            app.playFirstPictureOfNew()
            assertEquals("the theme is kept", chosen, background(app))
        }
    }
}

package app.game.events

import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsNode
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.click
import com.renleria.puzzle.main.clickable
import com.renleria.puzzle.main.forYouTurnedTo
import com.renleria.puzzle.main.frame
import com.renleria.puzzle.main.framesEvery16Ms
import com.renleria.puzzle.main.nodes
import com.renleria.puzzle.main.semanticsNodes
import com.renleria.puzzle.main.texts
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Drives MainActivity as a user does, for the play-screen tests: taps by text, drags by touch, reads board pixels. */
class PlayScreenDriver(private val activity: MainActivity) {
    private val downTime = SystemClock.uptimeMillis()

    // The board at w360dp-h640dp-xhdpi for a square picture: 16 px side padding, below the 224 px top limit, 688 px square.
    private val boardLeft = 16f
    private val boardTop = 224f
    val cell = 688f / 6

    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        idle(20)
    }

    /** Opens the Library tab's "New" category and taps its first picture: the select screen. */
    fun openFirstPictureOfNew() {
        idle(20)
        activity.forYouTurnedTo()
        val newTab = nodes().first { it.texts().contains("New") && it.clickable() }
        newTab.click()
        idle(40)
        // The top left card (a card that moves as the page settles can come later in the tree than the one beside it).
        nodes().filter { it.clickable() && it.texts().isEmpty() && it.boundsInRoot.top >= newTab.boundsInRoot.bottom && it.boundsInRoot.width > 200f }
            .minWith(compareBy({ it.boundsInRoot.top }, { it.boundsInRoot.left })).click()
        idle(20)
    }

    /** Drags the tray's first piece up out of the tray, then onto the centre of board place [index] (row by row). */
    fun dragFirstTrayPieceTo(index: Int, offset: Float = 0f) {
        val sx = 80f
        val sy = 1200f
        val tx = boardLeft + cell * (index % 6) + cell / 2 + offset
        val ty = boardTop + cell * (index / 6) + cell / 2 + offset
        touch(MotionEvent.ACTION_DOWN, sx, sy)
        for (k in 1..5) touch(MotionEvent.ACTION_MOVE, sx, sy - 30f * k)
        for (k in 1..10) touch(MotionEvent.ACTION_MOVE, sx + (tx - sx) * k / 10, sy - 150f + (ty - sy + 150f) * k / 10)
        touch(MotionEvent.ACTION_UP, tx, ty)
        idle(4)
    }

    /** Drags what lies on board place [from] (its centre) onto board place [to], as a finger would. */
    fun dragOnBoard(from: Int, to: Int) {
        fun x(i: Int) = boardLeft + cell * (i % 6) + cell / 2
        fun y(i: Int) = boardTop + cell * (i / 6) + cell / 2 - slop
        touch(MotionEvent.ACTION_DOWN, x(from), y(from) + slop)
        // The drag takes hold once the finger has moved past the touch slop: from there the piece follows it.
        for (k in 0..10) touch(MotionEvent.ACTION_MOVE, x(from) + (x(to) - x(from)) * k / 10, y(from) + (y(to) - y(from)) * k / 10)
        touch(MotionEvent.ACTION_UP, x(to), y(to))
        idle(4)
    }

    private val slop = 40f

    fun touch(action: Int, x: Float, y: Float) {
        val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0)
        activity.window.decorView.dispatchTouchEvent(event)
        event.recycle()
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
    }

    /** Draws the activity's window and the dialogs shown over it; returns the activity's frame. */
    fun render(): Bitmap = activity.frame()

    fun pixelAt(index: Int): Int {
        val bitmap = render()
        return bitmap.getPixel((boardLeft + cell * (index % 6) + cell / 2).toInt(), (boardTop + cell * (index / 6) + cell / 2).toInt())
    }

    /** How many of the 36 board places are drawn otherwise than [empty], the colour of an empty place. */
    fun filledPlaces(empty: Int): Int = render().let { b ->
        (0 until 36).count { b.getPixel((boardLeft + cell * (it % 6) + cell / 2).toInt(), (boardTop + cell * (it / 6) + cell / 2).toInt()) != empty }
    }

    /** Opens the Library's first new picture at 6 x 6. */
    fun playFirstPictureOfNew() {
        openFirstPictureOfNew()
        click("6")
        click("Play")
        idle(60)
    }

    /** Lets the app run [steps] steps of 100 ms real time and 500 ms looper time, without AppWalk's idle's draw at each step. */
    fun idle(steps: Int) = repeat(steps) { Thread.sleep(100); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }

    /** Plays the Library's first new picture at 6 x 6 to its end: the complete screen opens 4 s after the last piece. */
    fun finishPicture() {
        openFirstPictureOfNew()
        click("6")
        click("Play")
        idle(60)
        for (i in 0 until 36) dragFirstTrayPieceTo(i)
        idle(50)
    }

    /**
     * Taps the first clickable node showing [text]; with [inDialog], the last one in the dialog window shown over the activity
     * (a dialog's clickable body holds its title, the button of the same text comes after it).
     */
    fun click(text: String, inDialog: Boolean = false) {
        drawn()
        val node = if (inDialog) dialogNodes().lastOrNull { it.texts().contains(text) && it.clickable() }
            else nodes().firstOrNull { it.texts().contains(text) && it.clickable() }
        assertTrue("\"$text\" is on the screen: ${texts()}", node != null)
        // A game's guide animates for ever: from its start frames come every 16 ms of looper time, not at once (else idling never ends).
        if (text == "Play") framesEvery16Ms()
        node!!.click()
        idle(5)
    }

    fun texts() = drawn().flatMap { it.texts() }

    /** A screen that was just navigated to places its nodes in its first drawn frame. */
    private fun drawn(): List<SemanticsNode> {
        render()
        idle(2)
        return nodes()
    }

    /** The semantics of the activity's window and of the dialog windows shown over it. */
    fun nodes(): List<SemanticsNode> = activity.nodes()

    /** The semantics of the dialog window shown last. */
    private fun dialogNodes() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.semanticsNodes() ?: emptyList()
}

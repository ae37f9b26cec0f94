package com.renleria.puzzle.main

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.deeplink.DeepLinkHandler
import jigsaw.res.PicProgressStats
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import java.time.Duration
import java.util.concurrent.TimeUnit
import kotlin.math.abs

/*
 * Walking a started MainActivity as a user would. Here nothing draws the windows but the test, and the app needs its
 * draws: Compose lays out changed content when drawn, the image loader sizes a picture's request from its first draw and
 * the picture fades in over 200 ms of real time from its next. So each step draws the windows, as a display would.
 */

private fun shownWindows(activity: Activity) = listOf(activity.window.decorView) +
    ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }

/** Draws the activity's window (and its dialogs' windows) once; returns the activity's frame. */
fun Activity.frame(): Bitmap = shownWindows(this).map { view ->
    Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
}.first()

/** Lets the app run [steps] frames: 100 ms of real time for its IO threads, 500 ms of looper time, a draw. */
fun Activity.idle(steps: Int = 20) = repeat(steps) {
    Thread.sleep(100)
    ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS)
    frame()
}

fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

fun SemanticsNode.clickable() = config.getOrNull(SemanticsActions.OnClick) != null

fun SemanticsNode.click() { config[SemanticsActions.OnClick].action!!.invoke() }

/** The semantics nodes of the activity's window and of the dialogs shown over it. */
fun Activity.nodes(): List<SemanticsNode> = shownWindows(this).flatMap { it.semanticsNodes() }

/** The semantics nodes of the Compose content in the window of [this] decor view. */
fun View.semanticsNodes(): List<SemanticsNode> {
    val all = mutableListOf<SemanticsNode>()
    fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
    fun roots(view: View) {
        if (view is ViewRootForTest) walk(view.semanticsOwner.rootSemanticsNode)
        else if (view is ViewGroup) (0 until view.childCount).forEach { roots(view.getChildAt(it)) }
    }
    roots(this)
    return all
}

/** The ad stand-in's placeholder (a view labelled "Ad") in the activity's window; null while no ad shows. */
fun Activity.adView(): View? {
    fun find(view: View): View? = when {
        view is TextView && view.text == "Ad" -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    return find(window.decorView)
}

/** From here frames come every 16 ms of looper time, not at once: a looping animation can't keep the looper from idling. */
fun framesEvery16Ms() = ShadowChoreographer.setPaused(true).also { ShadowChoreographer.setFrameDelay(Duration.ofMillis(16)) }

/** The first node whose texts are exactly [texts], once it shows (the app is let run for up to 40 frames). */
fun Activity.node(vararg texts: String) = node("${texts.toList()}") { it.texts() == texts.toList() }

/** The first node that [matches], once it shows (the app is let run for up to 40 frames); [what] names it in the failure. */
fun Activity.node(what: String, matches: (SemanticsNode) -> Boolean): SemanticsNode {
    repeat(40) {
        nodes().firstOrNull(matches)?.let { return it }
        idle(1)
    }
    error("no node $what among ${nodes().map { it.texts() }}")
}

/**
 * A new player's Library turns to "For you" by itself once its categories are in: lets that jump end (up to 40 frames) before a
 * category is tapped. A tap during the jump's scroll would cancel it with its link still pending, to be taken again later.
 */
fun Activity.forYouTurnedTo() = repeat(if (PicProgressStats.playPicCount() <= 0) 40 else 0) {
    if (DeepLinkHandler.deeplinkEvents.value != null || nodes().none { it.config.getOrNull(SemanticsProperties.Selected) == true && "For you" in it.texts() }) idle(1)
}

/** The colour drawn at the centre of [node], a few frames on. */
fun Activity.drawnColour(node: SemanticsNode): Int {
    idle(5)
    val centre = node.boundsInRoot.center
    return frame().getPixel(centre.x.toInt(), centre.y.toInt())
}

/** [actual] is [expected] (0xRRGGBB) give or take the 16-bit colour the pictures are decoded to. */
fun assertColour(message: String, expected: Int, actual: Int) {
    val near = listOf(16, 8, 0).all { abs((expected shr it and 0xff) - (actual shr it and 0xff)) <= 8 }
    assertTrue("$message: expected #%06x, drawn #%06x".format(expected, actual and 0xffffff), near && Color.alpha(actual) == 255)
}

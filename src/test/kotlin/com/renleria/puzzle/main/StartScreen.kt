package com.renleria.puzzle.main

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.Lifecycle
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.concurrent.TimeUnit

/** Starts MainActivity, lets the splash and the first load run, saves a screenshot, returns the screen's texts. */
fun startAndRead(name: String): List<String> {
    // Frames run only as the test advances the clock: a running infinite animation (a loading
    // indicator) would otherwise keep setup()'s idle going for ever.
    ShadowChoreographer.setPaused(true)
    Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
        val activity = controller.get()
        // Lets the splash and the first data load run (their delays are on the main looper).
        // The init request and the banner picture run on IO threads, so real time passes too.
        repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)

        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val composeView = content.getChildAt(0) as ComposeView
        val texts = mutableListOf<String>()
        collectTexts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, texts)

        val root = activity.window.decorView.rootView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/start/$name.png").apply { parentFile.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("The screen shows (${png.path}): " + texts.joinToString(" | "))
        return texts
    }
}

private fun collectTexts(node: SemanticsNode, into: MutableList<String>) {
    node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
    node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { into += it }
    node.children.forEach { collectTexts(it, into) }
}

package com.renleria.puzzle.main

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * The Library tab from the start: a category tab shows that category's pictures from the content
 * server, and a tap on a picture opens the select screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LibraryTabTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    private fun idle(steps: Int = 20) = repeat(steps) { Thread.sleep(100); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }

    @Test
    fun aCategoryShowsTheServersPicturesAndATapOpensTheSelectScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            idle()
            val nodes = { nodes(controller.get()) }
            controller.get().forYouTurnedTo()
            // The "New" category's tab (a Tab merges its text into its clickable node).
            val newTab = nodes().first { it.texts().contains("New") && it.config.getOrNull(SemanticsActions.OnClick) != null }
            click(newTab)
            idle(40)
            assertTrue("the page asked the server for its pictures: ${server.served}", server.served.any { it.startsWith("jigsaw/list") })
            assertTrue("the grid loaded the pictures' thumbnails: ${server.served}", server.served.any { it.endsWith("_512.png") })

            // A picture card: a clickable node without text below the tab row, wider than a tab icon.
            click(nodes().first { it.config.getOrNull(SemanticsActions.OnClick) != null && it.texts().isEmpty() && it.boundsInRoot.top >= newTab.boundsInRoot.bottom && it.boundsInRoot.width > 200f })
            idle()
            val texts = nodes().flatMap { it.texts() }
            assertTrue("the select screen shows: $texts", texts.contains("Play"))
        }
    }

    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()

    private fun nodes(activity: Activity): List<SemanticsNode> {
        val composeView = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        walk((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode)
        return all
    }
}

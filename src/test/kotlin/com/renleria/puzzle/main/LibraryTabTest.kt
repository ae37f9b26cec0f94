package com.renleria.puzzle.main

import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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

    @Test
    fun aCategoryShowsTheServersPicturesAndATapOpensTheSelectScreen() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            activity.forYouTurnedTo()
            // The "New" category's tab (a Tab merges its text into its clickable node).
            val newTab = activity.nodes().first { it.texts().contains("New") && it.clickable() }
            newTab.click()
            activity.idle(40)
            assertTrue("the page asked the server for its pictures: ${server.served}", server.served.any { it.startsWith("jigsaw/list") })
            assertTrue("the grid loaded the pictures' thumbnails: ${server.served}", server.served.any { it.endsWith("_512.png") })

            // A picture card: a clickable node without text below the tab row, wider than a tab icon.
            activity.nodes().first { it.clickable() && it.texts().isEmpty() && it.boundsInRoot.top >= newTab.boundsInRoot.bottom && it.boundsInRoot.width > 200f }.click()
            activity.idle()
            val texts = activity.nodes().flatMap { it.texts() }
            assertTrue("the select screen shows: $texts", texts.contains("Play"))
        }
    }
}

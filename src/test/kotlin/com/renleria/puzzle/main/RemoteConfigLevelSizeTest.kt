/*
 * Replaces the copied server data's init.json with a config that holds only currentLevelSize and a
 * default country. The test opens the first picture of the "New" category and reads which size
 * sits in the size wheel's centre slot. A level size of 100 pieces is 10 x 10, so the centred
 * value must read "10".
 */
package com.renleria.puzzle.main

import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.nio.file.Files

/** The server's config names the level offered first: with currentLevelSize 100 the select screen centres 10 x 10. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RemoteConfigLevelSizeTest {
    /**
     * Each test gets its own temporary copy, so the rewritten init.json never touches the shared
     * default data.
     */
    private val server = Files.createTempDirectory("level-size").toFile().let { data ->
        ContentServer.defaultDataDir().toFile().copyRecursively(data)
        // The whole file is overwritten, so these two keys are all of the init data the server
        // returns.
        data.resolve("init.json").writeText("""{"config": {"currentLevelSize": 100}, "default_country": "US"}""")
        ContentServer.start(data.toPath(), 0).pointAppHere()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun theConfiguredLevelSizeIsOfferedFirst() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            activity.forYouTurnedTo()
            val newTab = activity.node("New").also { it.click() }
            activity.idle()
            // The first picture card is a clickable node without text below the tab row, wider
            // than 200 px.
            activity.nodes().first { it.clickable() && it.texts().isEmpty() && it.boundsInRoot.top >= newTab.boundsInRoot.bottom && it.boundsInRoot.width > 200f }.click()
            activity.idle()
            // The wheel's chosen size is the one in its centre slot, over the slot's "Piece" label.
            val label = activity.node("Piece").boundsInRoot
            // A node counts as chosen when its centre lies inside the "Piece" label's bounds; the
            // label node itself is left out.
            val chosen = activity.nodes().filter { it.texts() != listOf("Piece") && label.contains(it.boundsInRoot.center) }
            // The result must be exactly ["10"]; a neighbouring size reaching into the slot, or a
            // "100", fails the check.
            assertEquals(listOf("10"), chosen.flatMap { it.texts() })
        }
    }
}

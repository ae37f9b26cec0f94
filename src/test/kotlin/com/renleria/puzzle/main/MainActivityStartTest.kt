package com.renleria.puzzle.main

import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start: the content server, then Application.onCreate and MainActivity to resumed, as the
 * README's start command runs it. It saves a screenshot to target/start/main_activity.png and
 * prints the texts the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityStartTest {
    private lateinit var server: ContentServer

    @Before
    fun startServer() {
        server = ContentServer.start().pointAppHere()
    }

    @After
    fun stopServer() {
        server.stop()
    }

    @Test
    fun startsTheAppAndShowsTheHomeTabsWithTheServersData() {
        val texts = startAndRead("main_activity")
        assertTrue("the home scaffold shows its tabs: $texts", texts.contains("Home tab library") && texts.contains("Home tab my"))
        assertTrue("the Library tab shows the server's categories (Flowers is not in the bundled data): $texts", texts.containsAll(listOf("New", "Animals", "Flowers")))
        // The banner carousel loads the first banner's picture from the server's init data.
        assertTrue("the banner picture comes from the server: ${server.served}", server.served.contains("images/banner_1.png"))
    }
}

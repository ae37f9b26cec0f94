package com.renleria.puzzle.main

import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.nio.file.Paths

/**
 * The init request with the content server down: InitDataLoader falls back to the bundled
 * init_data asset while nothing is cached, and to the cached copy of the server's init data once a
 * request has succeeded. The server's data differs from the bundled copy by its "Flowers" category.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ServerDownStartTest {
    // The app keeps its first base URL for the process, so the server comes back on the same port.
    private var server = ContentServer.start().pointAppHere()
    private val port = server.baseUrl().substringAfterLast(':').trimEnd('/').toInt()

    @After
    fun stopServer() {
        server.stop()
        System.clearProperty(ContentServer.BASE_URL_PROPERTY)
    }

    /** Stops the server while the app's setting still points at its (now closed) port. */
    private fun serverDown() {
        server.stop()
        System.setProperty(ContentServer.BASE_URL_PROPERTY, "http://127.0.0.1:$port/")
    }

    @Test
    fun withTheServerDownTheInitDataComesFromTheBundledCopyThenFromTheCache() {
        serverDown()
        val bundled = startAndRead("server_down_bundled")
        assertTrue("no cache yet: the bundled init data shows: $bundled", bundled.containsAll(listOf("Home tab library", "New", "Landscapes")))
        assertFalse(bundled.contains("Flowers"))

        server = ContentServer.start(Paths.get("stubs/contentserver/data"), port).pointAppHere()
        assertTrue(startAndRead("server_up").contains("Flowers"))

        serverDown()
        val cached = startAndRead("server_down_cached")
        assertTrue("the server's init data was cached and shows without the server: $cached", cached.contains("Flowers"))
    }
}

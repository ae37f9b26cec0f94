/*
 * Starts the app with the stored network-debug switch on while two content servers run, one set up
 * as the release host and one as the test host. It then checks that the init data came from the
 * test host and that the release host served nothing at all.
 */
package com.renleria.puzzle.main

import app.debug.DebugSettings
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Started with the debug page's test-server switch on (stored by an earlier run), the app takes its content from the test host. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class TestServerStartTest {
    private val server = ContentServer.start().pointAppHere()
    private val testServer = ContentServer.start().pointAppHereAsTestServer()

    @After
    fun stopServers() {
        server.stop()
        testServer.stop()
    }

    @Test
    fun theStoredSwitchPointsTheAppAtTheTestHost() {
        // Set before the activity is built, so the app's start already sees the switch as stored
        // by an earlier run.
        DebugSettings.netWorkDebug = true
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            controller.get().idle()
            assertTrue("the test host served the init data: ${testServer.served}", "init" in testServer.served)
            // The whole served list must be empty, not just lack init, so no request of any kind
            // reached the release host.
            assertEquals("the release host served nothing", emptyList<String>(), server.served)
        }
    }
}

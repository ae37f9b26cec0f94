package com.renleria.puzzle.main

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import java.nio.file.Paths
import java.util.concurrent.TimeUnit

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
        val bundled = startAndRead()
        assertTrue("no cache yet: the bundled init data shows: $bundled", bundled.containsAll(listOf("Home tab library", "New", "Landscapes")))
        assertFalse(bundled.contains("Flowers"))

        server = ContentServer.start(Paths.get("stubs/contentserver/data"), port).pointAppHere()
        assertTrue(startAndRead().contains("Flowers"))

        serverDown()
        val cached = startAndRead()
        assertTrue("the server's init data was cached and shows without the server: $cached", cached.contains("Flowers"))
    }

    /** Starts MainActivity, lets the splash and the init load run, returns the screen's texts. */
    private fun startAndRead(): List<String> {
        // Frames run only as the test advances the clock: a running infinite animation (a loading
        // indicator) would otherwise keep setup()'s idle going for ever.
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            repeat(20) { Thread.sleep(100); ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS) }
            val composeView = controller.get().findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
            val texts = mutableListOf<String>()
            collectTexts((composeView.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode, texts)
            return texts
        }
    }

    private fun collectTexts(node: SemanticsNode, into: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { into += it.text }
        node.children.forEach { collectTexts(it, into) }
    }
}

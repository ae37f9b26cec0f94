/*
 * Copies the content server's default data into a temporary directory, removes its pictures, and
 * serves that copy, so the Daily tab gets a list with nothing in it. The test then reads the
 * Compose semantics tree once and rules out three other page states: day cells, a loading
 * indicator and the error page. The server is built in the field initialiser, so every test gets
 * its own copy.
 */
package com.renleria.puzzle.main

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
import java.nio.file.Files

/** The Daily tab when the server has no daily pictures: the page is empty (no cells, no loading, no error). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DailyEmptyTest {
    // The server's data without its pictures.
    private val server = Files.createTempDirectory("no-pictures").toFile().let { data ->
        ContentServer.defaultDataDir().toFile().copyRecursively(data)
        // Only the pictures folder goes; the copied init data and other files stay as the default
        // server has them.
        data.resolve("pictures").deleteRecursively()
        // The server serves the stripped copy, not the default data directory.
        ContentServer.start(data.toPath(), 0).pointAppHere()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun anEmptyDailyListShowsTheEmptyPage() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            activity.node("Home tab daily").click()
            activity.idle()
            val shown = activity.nodes()
            // A day cell is a node whose only text is two digits, such as "07"; a node with "7",
            // or with "07" beside another text, does not count.
            assertTrue("no day cell", shown.none { it.texts().singleOrNull()?.matches(Regex("\\d\\d")) == true })
            // Any progress indicator sets ProgressBarRangeInfo, the indeterminate spinner
            // included, so one null check covers both kinds.
            assertTrue("no loading indicator", shown.none { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null })
            // The error page is recognised by its whole text list, so the check fails only on a
            // node whose sole text is "Error retry".
            assertTrue("no error page", shown.none { it.texts() == listOf("Error retry") })
        }
    }
}

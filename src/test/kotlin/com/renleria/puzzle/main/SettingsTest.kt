package com.renleria.puzzle.main

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import app.journey.ProviderFactory
import app.settings.SettingsCache
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Settings from the start, reached by the gear on the My tab: sound switched off stays off; switching the content country
 * (offered as the install's attribution country differs from the one it is in) reloads the Library for that country; the
 * hidden taps on the version turn debug mode on, after which the privacy row opens the debug page, whose test-server switch
 * sets the host the app's content client is built with.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SettingsTest {
    private val server = ContentServer.start().reportAttributionCountry("DE").pointAppHere()
    private val testServer = ContentServer.start().pointAppHereAsTestServer()

    @After
    fun stopServers() {
        server.stop()
        testServer.stop()
    }

    @Test
    fun eachSettingDoesWhatItSays() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            activity.openSettings()
            activity.switchBeside("Settings sound").click()
            activity.idle(2)
            assertFalse("sound off is stored", SettingsCache.getSettings().getBoolean("sound_enable", true))
            activity.topBarIcon(left = true).click()
            activity.openSettings()
            assertEquals("sound stays off", ToggleableState.Off, activity.switchBeside("Settings sound").toggle())

            // The Library is offered in the attribution country (DE) once the content switch is on.
            activity.switchBeside("Settings content matching").click()
            activity.idle(5)
            activity.onBackPressedDispatcher.onBackPressed()
            activity.node("Home tab library").click()
            activity.node("Castles")

            activity.openSettings()
            repeat(21) {
                activity.node("1.0.8").click()
                ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS)
            }
            activity.node("confirm").click()
            activity.idle(2)
            activity.node("Settings privacy").click()
            activity.node("网络切换测试环境").click()
            activity.idle(2)
            assertEquals("the content client's host at the next start", testServer.baseUrl(), ProviderFactory(18).invoke())
        }
    }

    /** Settings, by the gear at the end of the My tab's top bar. */
    private fun Activity.openSettings() {
        node("Home tab my").click()
        idle(2)
        topBarIcon(left = false).click()
        node("Settings sound")
    }

    private fun Activity.topBarIcon(left: Boolean) =
        nodes().first { it.clickable() && it.texts().isEmpty() && it.boundsInRoot.top < 150 && it.boundsInRoot.width < 100 && (it.boundsInRoot.left < 100) == left }

    /** The switch in the row of the text [title]. */
    private fun Activity.switchBeside(title: String): SemanticsNode {
        val row = node(title).boundsInRoot
        return nodes().first { it.toggle() != null && it.boundsInRoot.top <= row.center.y && it.boundsInRoot.bottom >= row.center.y }
    }

    private fun SemanticsNode.toggle() = config.getOrNull(SemanticsProperties.ToggleableState)
}

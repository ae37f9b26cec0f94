package app.update

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.renleria.puzzle.bean.VersionBean
import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.click
import com.renleria.puzzle.main.idle
import com.renleria.puzzle.main.node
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

/**
 * A version list naming this version (1.0.8) critical opens the update dialog at once; its update button starts the
 * store's in-app update. The list's source is in no file, so the test hands it to UpdatePrompt; the Play Store's update
 * service is the Play library's own fake.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class UpdatePromptTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aCriticalVersionOpensTheUpdateDialog() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            val store = FakeAppUpdateManager(activity).apply { setUpdateAvailable(109, AppUpdateType.IMMEDIATE) }
            UpdatePrompt.appUpdateManager = store
            UpdatePrompt.checkVersionList(arrayListOf(VersionBean(1, 1, "1.0.9", "1.0.7,1.0.8")))
            activity.node("Version update dialog title", "Version update dialog label")
            activity.node("Version update dialog update button").click()
            activity.idle(2)
            assertTrue("the store's update flow", store.isImmediateFlowVisible)
        }
    }
}

/** A newer version that is not critical is offered when first seen, then again only three days after its prompt. */
@RunWith(RobolectricTestRunner::class)
class UpdateRepromptRuleTest {
    @Test
    fun aNewerVersionIsOfferedAgainAfterThreeDays() {
        val newer = arrayListOf(VersionBean(1, 1, "1.0.9", null))
        val day = 86_400_000L
        val offered = listOf(0L, 2 * day, 4 * day).map { sincePrompt ->
            UpdatePrompt.updateAvailable = false
            UpdatePrompt.setPromptTime(System.currentTimeMillis() - sincePrompt)
            UpdatePrompt.checkVersionList(newer)
            UpdatePrompt.updateAvailable
        }
        assertEquals(listOf(true, false, true), offered)
    }
}

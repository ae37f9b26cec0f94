package app.callback

import com.renleria.puzzle.main.MainActivity
import com.renleria.puzzle.main.click
import com.renleria.puzzle.main.idle
import com.renleria.puzzle.main.node
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLog
import java.nio.file.Files

/**
 * With the server's config turning the rating guide on from the first picture count (0), the rating prompt opens the
 * rate-us dialog at the start; its confirm requests the review flow of the Play library.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RatingPromptTest {
    private val server = Files.createTempDirectory("rating").toFile().let { data ->
        ContentServer.defaultDataDir().toFile().copyRecursively(data)
        data.resolve("init.json").writeText("""{"config": {"ratingGuideEnable": true, "ratingGuideImages": 0}, "default_country": "US"}""")
        ContentServer.start(data.toPath(), 0).pointAppHere()
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun theRatingPromptLeadsToTheReviewFlow() {
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            activity.node("Settings rate us").click()
            activity.idle(2)
            // The library logs the request, then answers that no Play Store is installed here.
            assertTrue("the review flow is requested", ShadowLog.getLogs().any { "requestInAppReview" in it.msg })
        }
    }
}

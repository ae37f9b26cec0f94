package com.renleria.puzzle.main

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.appsflyer.AppsFlyerLib
import contentserver.ContentServer
import jigsaw.res.PicProgressStats
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * A link the attribution SDK resolves (deep_link_value "category", deep_link_sub1 its id) reaches the app through its
 * analytics layer (AppsFlyerAnalytics' deep link listener, AnalysisGooglePlay, DeepLinkRouter) and turns the Library to
 * that category.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AttributionLinkCategoryTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun anAttributedLinkOpensItsCategory() {
        // A player who has opened a picture before: the Library doesn't turn to "For you" by itself, it starts on its first tab.
        PicProgressStats._playPicCount = 1
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            activity.node("Animals")
            val selected = { activity.nodes().filter { it.config.getOrNull(SemanticsProperties.Selected) == true }.flatMap { it.texts() } }
            val link = Uri.parse("https://app.example/open?deep_link_value=category&deep_link_sub1=animals")
            AppsFlyerLib.getInstance().performOnDeepLinking(Intent(Intent.ACTION_VIEW, link), activity)
            activity.idle()
            assertEquals("the selected tab", listOf("Animals"), selected())
        }
    }
}

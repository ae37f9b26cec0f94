package com.renleria.puzzle.main

import android.content.Intent
import android.net.Uri
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A link that opens the app names a picture (deep_link_value "level", deep_link_sub1 its id): its select screen opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class DeepLinkPictureTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    @Test
    fun aLinkOpensItsPicture() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/open?deep_link_value=level&deep_link_sub1=p_meadow"))
        Robolectric.buildActivity(MainActivity::class.java, link).setup().use { controller ->
            val activity = controller.get()
            activity.idle()
            activity.node("Play")
            assertTrue("the picture was asked for: ${server.served}", server.served.contains("jigsaw"))
            // The picture's card fills the middle of the select screen; p_meadow is (150, 200, 60).
            activity.idle(5)
            val frame = activity.frame()
            assertColour("the picture on the select screen", 0x96c83c, frame.getPixel(frame.width / 2, frame.height * 2 / 5))
        }
    }
}

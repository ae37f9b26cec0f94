package app.jigsaw.actions

import android.content.ContentUris
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import app.ads3.AdsStandIn
import app.game.events.PlayScreenDriver
import com.renleria.puzzle.main.MainActivity
import contentserver.ContentServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.InputStream

/**
 * A picture finished from the start: the complete screen draws it; Share and Save ask first (the share/save dialog) and
 * carry the watermark (the chooser's picture, the picture written to MediaStore); after the dialog's rewarded ad a save
 * asks no more and holds no watermark.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SaveShareFinishedPictureTest {
    private val server = ContentServer.start().pointAppHere()

    @After
    fun stopServer() = server.stop()

    /** The server's picture is blue; the placeholder icon_watermark is dark red, its mark a sixth of the shorter side, 4% in from bottom-end. */
    private fun hasWatermark(picture: InputStream): Boolean {
        val bitmap = picture.use(BitmapFactory::decodeStream)
        val middle = minOf(bitmap.width, bitmap.height) / 12f
        val pixel = bitmap.getPixel((bitmap.width * 0.96f - middle).toInt(), (bitmap.height * 0.96f - middle).toInt())
        return Color.red(pixel) > Color.blue(pixel)
    }

    @Test
    fun aFinishedPictureIsSavedAndSharedWithTheWatermarkUntilARewardedAdRemovesIt() {
        // MediaStore's new rows take the ids 1, 2, ...; a picture written through a row's uri lands in the gallery.
        val gallery = mutableListOf<ByteArrayOutputStream>()
        val resolver = shadowOf(RuntimeEnvironment.getApplication().contentResolver)
        for (id in 1L..9L) {
            resolver.registerOutputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)) { ByteArrayOutputStream().also(gallery::add) }
        }
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val app = PlayScreenDriver(controller.get())
            app.finishPicture()
            repeat(4) { app.texts() }
            val drawn = app.render().getPixel(360, 600)
            assertTrue("the finished picture is drawn: #%06x".format(drawn and 0xffffff), Color.blue(drawn) > 90 && Color.red(drawn) < 60)

            app.click("Share")
            app.click("Share", inDialog = true)
            app.idle(5)
            val send = shadowOf(controller.get()).nextStartedActivity.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            assertTrue("the shared picture has the watermark", hasWatermark(File(send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!.path!!).inputStream()))

            app.click("Save")
            app.click("Save", inDialog = true)
            app.idle(5)
            assertTrue("the saved picture has the watermark", hasWatermark(gallery.single().toByteArray().inputStream()))

            AdsStandIn.rewardedAdReady = true
            app.click("Remove watermark", inDialog = true)
            app.click("Save")
            app.idle(5)
            assertEquals("a second picture is saved", 2, gallery.size)
            assertFalse("after the ad the saved picture has no watermark", hasWatermark(gallery.last().toByteArray().inputStream()))
        }
    }
}

/*
 * Does the work behind ImageSaver's saveImage and shareImage. Each writes the bitmap through
 * ImageSaver.writeBitmap and tells the callback whether a Uri came back. share also offers that
 * Uri to other apps through a chooser.
 */
package app.imageshare

import android.content.Intent
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2

object ShareImageCoroutine {

    suspend fun save(
            srcPath: String,
            addWatermark: Boolean,
            callback: (Boolean) -> Unit
    ) {
        val uri = ImageSaver.writeBitmap(srcPath, addWatermark, true)
        callback(uri != null)
    }

    suspend fun share(
            srcPath: String,
            addWatermark: Boolean,
            callback: (Boolean) -> Unit
    ) {
        val uri = ImageSaver.writeBitmap(srcPath, addWatermark, false)
        if (uri != null) {
            try {
                val activity = IIILLlIi1IilI_2.IIILLlIi1IilI
                    ?.takeIf { !it.isFinishing && !it.isDestroyed } ?: return callback(false)
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    type = "image/*"
                    putExtra(Intent.EXTRA_STREAM, uri)
                }
                activity.startActivity(Intent.createChooser(intent, "Share"))
            } catch (e: Throwable) {
            }
            callback(true)
        } else {
            callback(false)
        }
    }
}

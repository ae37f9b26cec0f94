package mediastore

import android.content.ContentValues
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import imagesave.SaveResult
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

/**
 * Writes bitmaps to files and registers them in the MediaStore images table. PNG is used when the
 * target (path or mime type) says png, JPEG otherwise.
 */
object MediaStoreHelper {

    /**
     * Writes [bitmap] to [path]; null when writing fails. With [withUri] the result also carries
     * the file's URI.
     */
    @JvmStatic
    fun insertFile(bitmap: Bitmap, path: String, withUri: Boolean): SaveResult? {
        val file = File(path)
        val written = try {
            writeStream(bitmap, FileOutputStream(file), path.endsWith(".png", ignoreCase = true))
        } catch (e: Exception) {
            false
        }
        if (!written) return null
        val result = SaveResult()
        result.path = path
        if (withUri) {
            result.uri = Uri.fromFile(file)
        }
        return result
    }

    /**
     * Adds a row for the image at [path] to the MediaStore (taken at [timeMillis]) and returns its
     * URI, or null when the insert fails. Below API 29 the row points at the written file; from 29
     * the row is a new entry under Pictures that the caller writes through the URI.
     */
    @JvmStatic
    fun insertTime(timeMillis: Long, path: String, mimeType: String): Uri? {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, File(path).name)
        values.put(MediaStore.Images.Media.MIME_TYPE, mimeType)
        values.put(MediaStore.Images.Media.DATE_TAKEN, timeMillis)
        if (Build.VERSION.SDK_INT >= 29) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        } else {
            @Suppress("DEPRECATION")
            values.put(MediaStore.Images.Media.DATA, path)
        }
        return try {
            IIILLlIi1IilI_2.i1iL1ILlll1lL.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
        } catch (e: Exception) {
            null
        }
    }

    /** Compresses [bitmap] into [outputStream] (PNG for bitmaps with alpha) and closes it. */
    @JvmStatic
    fun writeStream(bitmap: Bitmap, outputStream: OutputStream): Boolean =
        writeStream(bitmap, outputStream, bitmap.hasAlpha())

    private fun writeStream(bitmap: Bitmap, outputStream: OutputStream, png: Boolean): Boolean =
        try {
            outputStream.use {
                bitmap.compress(if (png) Bitmap.CompressFormat.PNG else Bitmap.CompressFormat.JPEG, 100, it)
            }
        } catch (e: Exception) {
            false
        }
}

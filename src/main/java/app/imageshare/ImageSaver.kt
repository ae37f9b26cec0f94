/*
 * Turns an image file into a saved bitmap, optionally stamped with a watermark, and writes it
 * either to the gallery or to a temporary folder. saveImage and shareImage are the entry points.
 * saveImage first checks storage permission. Both then hand the work to ShareImageCoroutine inside
 * a block passed to iIll1i11, and ShareImageCoroutine calls writeBitmap. writeBitmap decodes the
 * image, adds the watermark, fills in missing SaveParams fields and returns the stored Uri, or
 * null when a step fails.
 */
package app.imageshare

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.R
import app.util2.FileUtils
import app.util4.PathUtils
import app.helpers.AppHelpers as BitmapLoader
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import com.google.android.play.core.appupdate.iIll1i11
import imagesave.SaveLocation
import imagesave.SaveParams
import imagesave.SaveResult
import kotlinx.coroutines.Dispatchers
import mediastore.MediaStoreHelper
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.math.max
import kotlin.math.min

object ImageSaver {

    /**
     * Writes a temporary copy without any permission check and lets ShareImageCoroutine.share
     * offer it through a chooser.
     */
    fun shareImage(
        srcPath: String,
        addWatermark: Boolean,
        callback: (Boolean) -> Unit
    ) {
        iIll1i11 {
            ShareImageCoroutine.share(srcPath, addWatermark, callback)
        }
    }

    fun saveImage(
        srcPath: String,
        addWatermark: Boolean,
        callback: (Boolean) -> Unit
    ) {
        // Only a live activity can ask for permissions, so a missing, finishing or destroyed one
        // leads straight to callback(false).
        val activity = IIILLlIi1IilI_2.IIILLlIi1IilI
            ?.takeIf { !it.isFinishing && !it.isDestroyed }
        if (activity != null) {
            // From API 29 the gallery write goes through MediaStore without
            // WRITE_EXTERNAL_STORAGE; below that the permission must already be granted.
            if (Build.VERSION.SDK_INT >= 29 || ContextCompat.checkSelfPermission(
                    activity, Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                iIll1i11 {
                    ShareImageCoroutine.save(srcPath, addWatermark, callback)
                }
                // Returning here stops the callback(false) below from also firing; the real
                // outcome reaches callback from ShareImageCoroutine.save.
                return
            }
            // This only starts the request; callback(false) still runs right after, so the caller
            // has to call saveImage again once access is granted.
            ActivityCompat.requestPermissions(
                activity,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                0
            )
        }
        callback(false)
    }

    /**
     * Runs synchronously and returns the stored image's Uri, or null if decoding, watermarking or
     * writing fails; saveToGallery picks SaveLocation.GALLERY over SaveLocation.TEMP.
     */
    fun writeBitmap(
        srcPath: String,
        addWatermark: Boolean,
        saveToGallery: Boolean
    ): Uri? {
        // A null bitmap here makes writeBitmap return null.
        val srcBmp = BitmapLoader.decodeSampledBitmap(16, srcPath)
        val dstBmp = if (addWatermark) {
            val resId = R.drawable.icon_watermark
            // A zero resource id, a drawable that is not a BitmapDrawable, or any load failure
            // gives null, and then the whole call returns null rather than an unmarked image.
            val waterMarkBmp = if (resId != 0) try {
                val drawable = AppCompatResources.getDrawable(IIILLlIi1IilI_2.i1iL1ILlll1lL, resId)
                if (drawable is BitmapDrawable) drawable.bitmap else null
            } catch (e: Throwable) {
                null
            } else null
            if (srcBmp != null && waterMarkBmp != null) {
                // Canvas needs a mutable bitmap, so a mutable source is marked in place; otherwise
                // a blank bitmap of the same size and config is made and the source is drawn into
                // it below. A null config throws, and the catch turns that into null.
                val baseBmp = if (srcBmp.isMutable) srcBmp else try {
                    Bitmap.createBitmap(srcBmp.width, srcBmp.height, srcBmp.config!!)
                } catch (e: Throwable) {
                    null
                }
                if (baseBmp != null) {
                    // Watermark is scaled to a sixth of the shorter side and placed bottom-end with a 4% margin
                    val canvas = Canvas(baseBmp)
                    val markedSide = min(srcBmp.width, srcBmp.height) / 6f
                    // waterMarkWidth is a scale factor, not a width: it maps the watermark's
                    // longer side onto markedSide and keeps its aspect ratio.
                    val waterMarkWidth = markedSide / max(
                        waterMarkBmp.width,
                        waterMarkBmp.height
                    )
                    val waterMarkRect = Rect(
                        0, 0,
                        (waterMarkWidth * waterMarkBmp.width).toInt(),
                        (waterMarkWidth * waterMarkBmp.height).toInt()
                    )
                    // Example: for a 1200x900 source and a 300x100 watermark, markedSide is 150,
                    // the scale is 0.5 and the rect is 150x50; the margins are 48 across and 36
                    // down, so the mark lands at (1002, 814).
                    val shareY = srcBmp.height * 0.04f
                    val shareX = srcBmp.width * 0.04f
                    val destX = srcBmp.width - waterMarkRect.width() - shareX
                    val destY = srcBmp.height - waterMarkRect.height() - shareY
                    // Only the blank copy needs the source drawn in, and it must come first so the
                    // mark sits on top.
                    if (baseBmp != srcBmp) {
                        canvas.drawBitmap(srcBmp, 0f, 0f, null)
                    }
                    // waterMarkRect starts at 0,0, so translating the canvas is what moves it to
                    // (destX, destY).
                    canvas.translate(destX, destY)
                    canvas.drawBitmap(waterMarkBmp, null, waterMarkRect, null)
                    baseBmp
                } else {
                    null
                }
            } else {
                null
            }
        } else {
            srcBmp
        }
        if (dstBmp != null) {
            // The name is "image_" plus the current time to the second.
            val saveParams = SaveParams(
                if (saveToGallery) SaveLocation.GALLERY else SaveLocation.TEMP,
                "image" + "_" + SimpleDateFormat("yyyy_MM_dd_HHmmss").format(
                    Date(System.currentTimeMillis())
                ),
                !saveToGallery
            )
            // These defaults only fill fields that SaveParams left unset. timeMillis falls back to
            // uptime, and that value is also what MediaStoreHelper.insertTime receives below.
            if (saveParams.timeMillis <= 0L) {
                saveParams.timeMillis = SystemClock.uptimeMillis()
            }
            if (saveParams.fileName.isNullOrEmpty()) {
                saveParams.fileName = SimpleDateFormat("yyyy_MM_dd_HHmmss").format(
                    Date(saveParams.timeMillis)
                )
            }
            // Configs with an alpha channel get png so transparency is kept; any other config,
            // including null, gets jpg. The mimeType test below repeats this check and must stay
            // in step with it.
            if (saveParams.extension.isNullOrEmpty()) {
                saveParams.extension =
                    if (dstBmp.config == Bitmap.Config.ARGB_8888 ||
                        dstBmp.config == Bitmap.Config.ARGB_4444 ||
                        dstBmp.config == Bitmap.Config.ALPHA_8
                    ) "png" else "jpg"
            }
            if (saveParams.directory.isNullOrEmpty()) {
                // GALLERY, and any location not listed, reads its folder from storageKey.
                saveParams.directory = when (saveParams.saveLocation) {
                    SaveLocation.TEMP -> PathUtils.tempDirKey.value
                    SaveLocation.NETWORK -> PathUtils.networkKey.value
                    else -> PathUtils.storageKey.value
                } as String?
            }
            // Folder creation failures are ignored, and writing goes ahead anyway.
            try {
                val dstFolder = File(saveParams.directory!!)
                if (!dstFolder.exists()) {
                    dstFolder.mkdirs()
                }
            } catch (e: Exception) {
            }
            val fullFileName = saveParams.fileName + "." + saveParams.extension
            // No separator is inserted here, so each directory value must end with one for
            // fullPath to fall inside it.
            val fullPath = saveParams.directory + fullFileName
            val saveResult = if (saveParams.saveLocation == SaveLocation.GALLERY) {
                val timeMillis = saveParams.timeMillis
                val context = IIILLlIi1IilI_2.i1iL1ILlll1lL
                val mimeType =
                    if (dstBmp.config == Bitmap.Config.ARGB_8888 ||
                        dstBmp.config == Bitmap.Config.ARGB_4444 ||
                        dstBmp.config == Bitmap.Config.ALPHA_8
                    ) "image/png" else "image/jpeg"
                // Below API 29 the bitmap is written to fullPath and then registered with
                // MediaStore to get a Uri. From 29 on, a MediaStore entry is created first and the
                // bitmap is streamed into its Uri. A null from either insert call returns null
                // from writeBitmap at once and skips the scan.
                val result = if (Build.VERSION.SDK_INT < 29) {
                    (MediaStoreHelper.insertFile(dstBmp, fullPath, false) ?: return null)
                        .apply { this.uri = MediaStoreHelper.insertTime(timeMillis, fullPath, mimeType) }
                } else {
                    (MediaStoreHelper.insertTime(timeMillis, fullPath, mimeType) ?: return null).run {
                        try {
                            val outputStream = context.contentResolver.openOutputStream(this)
                            // A null stream or a failed write gives a null result; only a full
                            // write produces a SaveResult, which then receives the path and the
                            // Uri.
                            if (outputStream != null && MediaStoreHelper.writeStream(dstBmp, outputStream)) {
                                SaveResult()
                            } else {
                                null
                            }
                        } catch (e: Throwable) {
                            null
                        }?.apply {
                            try {
                                this.path = fullPath
                                this.uri = this@run
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                }
                if (fullPath != null) {
                    // Both API branches hand the path to MediaScannerCoroutine.scanFiles in a
                    // block given Dispatchers.IO.
                    iIll1i11(Dispatchers.IO) {
                        MediaScannerCoroutine.scanFiles(arrayOf(fullPath))
                    }
                }
                result
            } else {
                if (saveParams.saveLocation == SaveLocation.TEMP) {
                    // Clear the temporary folder before writing the new file
                    if (saveParams.isDeleteAfter && !saveParams.directory.isNullOrEmpty()) {
                        // The folder is cleared before insertFile runs, so the new file is not
                        // caught by the delete; the gallery branch never deletes.
                        FileUtils.deleteRecursive(File(saveParams.directory!!), false)
                    }
                }
                MediaStoreHelper.insertFile(dstBmp, fullPath, true)
            }
            // Every branch ends here, and a null SaveResult or one without a Uri gives null.
            return saveResult?.uri
        }
        return null
    }
}

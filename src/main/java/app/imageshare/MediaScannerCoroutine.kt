package app.imageshare

import android.media.MediaScannerConnection
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2

/** Asks the media scanner to index newly written files so they show up in the gallery. */
object MediaScannerCoroutine {
    suspend fun scanFiles(paths: Array<String>) {
        MediaScannerConnection.scanFile(IIILLlIi1IilI_2.i1iL1ILlll1lL, paths, null, null)
    }
}

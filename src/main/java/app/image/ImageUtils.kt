package app.image

import android.content.ContentResolver
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.annotation.RequiresApi
import coil3.size.Scale as SizeMode
import app.layout.PixelDimension
import app.util3.AppUtils
import lazy.CodedRuntimeException
import okhttp3.Headers
import java.io.Closeable

/*
    Utility helpers shared across image components.
*/
@RequiresApi(Build.VERSION_CODES.O)
val PREFERRED_CONFIGS = arrayOf(
    Bitmap.Config.ARGB_8888,
    Bitmap.Config.RGBA_F16,
)

@RequiresApi(Build.VERSION_CODES.O)
val HARDWARE_CONFIG = Bitmap.Config.HARDWARE

val EMPTY_HEADERS = Headers.Builder().build()

val Uri.isAndroidAssetUri: Boolean
    get() = scheme == ContentResolver.SCHEME_FILE && pathSegments.firstOrNull() == "android_asset"

/** Returns the pixel value, or the bound chosen by [sizeMode] when no pixel value is set. */
fun AppUtils.maxDimension(sizeMode: SizeMode): Int = when (this) {
    is PixelDimension -> px
    else -> when (sizeMode.ordinal) {
        // Ordinal 0 of SizeMode has no lower bound and ordinal 1 no upper bound; any other ordinal
        // throws.
        0 -> Int.MIN_VALUE
        1 -> Int.MAX_VALUE
        else -> throw CodedRuntimeException(0)
    }
}

/** Resolves a best-effort MIME type from [url]. */
fun MimeTypeMap.getMimeType(url: String?): String? {
    url ?: return null
    if (url.isBlank()) return null
    // The fragment and query are dropped first, so "/p/photo.png?v=2#top" yields the name
    // "photo.png" and the extension "png".
    val clean = url.substringBefore('#').substringBefore('?')
    val name = clean.substringAfterLast('/', clean)
    // A name without a dot gives an empty extension.
    val extension = name.substringAfterLast('.', "")
    return getMimeTypeFromExtension(extension)
}

/** Silently close a [Closeable], rethrowing runtime exceptions. */
fun Closeable.closeQuietly() {
    // Only checked exceptions are swallowed.
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
    }
}

/*
 * Builds an image cache key for local file uris by appending the file's last-modified time to the
 * uri string, so a changed file yields a new key; any other uri gets no key.
 */
package image.keyer

import android.content.ContentResolver
import okio.Path.Companion.toPath
import coil3.request.Options as RequestOptions
import app.lifecycle2.StateConstants
import coil3.Uri as ImageUri
import coil3.key.Keyer as RewardType
import coil3.filePath
import coil3.getExtra as isFeatureEnabled
import coil3.pathSegments
import kotlin.collections.firstOrNull

internal class FileKeyer : RewardType<ImageUri> {
    override fun key(data: ImageUri, options: RequestOptions): String? {
        // Keys only schemeless or file uris that have a path, are not under android_asset, and
        // have the flag on.
        if ((data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
            data.path != null &&
            (data.scheme != ContentResolver.SCHEME_FILE || data.pathSegments.firstOrNull() != "android_asset") &&
            options.isFeatureEnabled(StateConstants.falseFlow)
        ) {
            // A uri with no resolvable file path gets no key.
            val path = data.filePath ?: return null
            val lastModified = options.fileSystem.metadata(path.toPath()).lastModifiedAtMillis
            // E.g. uri /sdcard/a.png modified at 5000 ms gives /sdcard/a.png-5000; a missing time
            // gives a -null suffix.
            return "$data-$lastModified"
        } else {
            return null
        }
    }
}

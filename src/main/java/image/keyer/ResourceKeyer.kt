package image.keyer

import android.content.ContentResolver
import android.content.res.Configuration
import coil3.request.Options as RequestOptions
import coil3.Uri as ImageUri
import coil3.key.Keyer as RewardType

/**
 * type 0 keys android.resource uris; any other type keys on the uri string (data.toString()).
 */
internal class ResourceKeyer(@JvmField val type: Int) : RewardType<ImageUri> {
    override fun key(data: ImageUri, options: RequestOptions): String? {
        return when (type) {
            // Resource uris are keyed together with the current night mode
            0 -> {
                if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
                    "$data:" +
                        (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                } else {
                    null
                }
            }
            else -> data.toString()
        }
    }
}

package app.fetch

import coil.util.isAssetUri
import android.content.res.Resources
import android.net.Uri
import coil.request.Options as IIiLLLI1IIi11_2
import java.io.File
import java.nio.ByteBuffer
import okhttp3.HttpUrl

/** Maps input data to fetchable data; [kind] selects the mapping. */
class FetchMapper(val kind: Int) {

    /**
     * Returns null when this kind does not handle the input; a wrong input type throws
     * ClassCastException.
     */
    fun map(data: Any, options: IIiLLLI1IIi11_2): Any? {
        return when (kind) {
            // Pass through the ByteArray as a ByteBuffer.
            0 -> ByteBuffer.wrap(data as ByteArray)

            // Only handle file URIs that are not android asset paths.
            1 -> {
                data as Uri
                when {
                    !isAssetUri(data) &&
                        (data.scheme == null || data.scheme == "file") &&
                        data.path.orEmpty().startsWith('/') &&
                        data.pathSegments.firstOrNull() != null -> {
                        // This URI's path is absolute. Set the scheme to `null` in case the scheme is
                        // `file` (which isn't required in an absolute URI).
                        val normalizedUri = if (data.scheme != null) {
                            // Dropping the scheme leaves a string that File treats as a path.
                            data.buildUpon()
                                .scheme(null)
                                .build()
                        } else {
                            data
                        }
                        File(normalizedUri.toString())
                    }
                    else -> null
                }
            }

            2 -> (data as HttpUrl).toString()

            3 -> {
                // Any Number is truncated to Int, so 2.7 maps to ID 2.
                val resId = (data as Number).toInt()
                val context = options.context

                // Try to resolve the resource ID to the entry name.
                // If the resource ID is invalid, return null.
                // If the entry name cannot be resolved, return null.
                val resName = try {
                    // The name only shows that the ID exists; the URI below uses the numeric ID.
                    context.resources.getResourceEntryName(resId)
                } catch (e: Resources.NotFoundException) {
                    null
                }

                // Construct a `android.resource://` scheme URI for the resource.
                if (resName != null) {
                    Uri.parse("android.resource://${context.packageName}/$resId")
                } else {
                    null
                }
            }

            4 -> {
                data as Uri
                // Only handle android resource URIs for other packages.
                when {
                    data.scheme == "android.resource" && data.authority != null &&
                        !data.authority!!.isBlank() &&
                        data.pathSegments.size == 2 -> {
                        // Try to resolve the resource ID to a URI.
                        // Throws if the resource ID can't be resolved.
                        val packageName = data.authority.orEmpty()
                        // getResourcesForApplication throws if the package cannot be found.
                        val packageRes = options.context.packageManager
                            .getResourcesForApplication(packageName)
                        // getIdentifier takes name, type and package, so the segments are passed
                        // in reverse order.
                        val id = packageRes.getIdentifier(data.pathSegments[1], data.pathSegments[0], packageName)
                        // getIdentifier returns 0 when nothing matches; check turns that into an
                        // IllegalStateException.
                        check(id != 0) { "Invalid android.resource URI: " + data.toString() }
                        // Rewrites the name form to the numeric ID form under the same package.
                        Uri.parse("android.resource://$packageName/$id")
                    }
                    else -> null
                }
            }

            // Use the default mapping for other types.
            else -> Uri.parse(data as String)
        }
    }
}

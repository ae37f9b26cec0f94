/*
 * Pairs a bitmap with a map of extras of unchecked types.
 */
package bitmap

import android.graphics.Bitmap

data class BitmapValue(
    val bitmap: Bitmap,
    val extras: Map<*, *>
) {
    override fun toString() = "Value(bitmap=$bitmap, extras=$extras)"
}

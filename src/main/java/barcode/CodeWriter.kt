package barcode

import com.google.zxing.common.BitMatrix
import java.util.EnumMap

/**
 * Draws a barcode of contents as a 200 x 200 (or larger, if the code needs it) BitMatrix.
 * format is the BarcodeFormat ordinal plus one (6 = DATA_MATRIX); hints are keyed by
 * com.google.zxing.EncodeHintType.
 */
interface CodeWriter {
    fun encode(contents: String, format: Int, hints: EnumMap<*, *>): BitMatrix
}

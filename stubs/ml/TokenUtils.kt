// Stand-in for the Facebook SDK's model text vectorizer (ml Utils.vectorize with the 128-long input
// the embedding helper in app.util.ops.AppUtils reads), which can't be had here.
package ml

object TokenUtils {
    private const val MAX_LENGTH = 128

    /** The UTF-8 bytes of the whitespace-normalized text as ids 0..255, padded with 0 to 128. */
    @JvmStatic
    fun tokenize(text: String): IntArray {
        val ids = IntArray(MAX_LENGTH)
        val normalized = text.trim().split(Regex("\\s+")).joinToString(" ")
        val bytes = normalized.toByteArray(Charsets.UTF_8)
        for (i in 0 until MAX_LENGTH) {
            ids[i] = if (i < bytes.size) bytes[i].toInt() and 0xff else 0
        }
        return ids
    }
}

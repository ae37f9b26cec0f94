package util

/**
 * Passes an attribution value on as it came; the tree holds no trace of any rewriting here.
 */
object ColorLerp {
    @JvmStatic
    fun sanitize(value: String?): String? = value
}

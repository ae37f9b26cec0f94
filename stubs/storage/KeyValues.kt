// Stand-in for the crash reporter's key-value helper (Firebase Crashlytics internals, which can't
// be had here): only the string sanitizer.
package storage

object KeyValues {
    /** Trims [value] and cuts it to [maxLength] characters; null stays null. */
    @JvmStatic
    fun sanitizeString(maxLength: Int, value: String?): String? {
        if (value == null) return null
        val trimmed = value.trim()
        return if (trimmed.length > maxLength) trimmed.substring(0, maxLength) else trimmed
    }
}

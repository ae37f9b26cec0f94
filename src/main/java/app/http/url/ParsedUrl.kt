/*
 * Parsed URL whose identity is its original text: equals, hashCode and toString use text only, so
 * two URLs with equal parts but different spellings are not equal.
 */
package app.http.url



class ParsedUrl(
    val protocol: WatermarkVisibility,
    val host: String,
    val port: Int,
    val pathSegments: ArrayList<String>,
    parameters: UrlParameters,
    fragment: String,
    val user: String?,
    val password: String?,
    val hasTrailingSlash: Boolean,
    val text: String
) {
    /**
     * The port must fall in 0..65535, with 0 meaning no port was given.
     */
    init {
        require((port >= 0 && port < 65536) || port == 0) {
            "port must be between 0 and 65535, or 0 if not set"
        }
    }

    // Lazily computed parts of the URL; the index selects which part is computed.
    val encodedFragment = lazy(UrlPartInitializer(this, 2))

    val encodedUser = lazy(UrlPartInitializer(this, 4))

    init {
        lazy(UrlPartInitializer(this, 3))
    }

    val encodedPassword = lazy(UrlPartInitializer(this, 5))

    val encodedPathSegments = lazy(UrlPartInitializer(this, 1))

    val encodedParameters = lazy(UrlPartInitializer(this, 0))

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParsedUrl) return false
        return text == other.text
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

    override fun toString(): String {
        return text
    }
}

package app.env

/**
 * The content server's base URL. The Java system property "content.baseUrl" wins when set: the
 * start and the tests set it to the local stand-in (stubs/contentserver/ContentServer, whose
 * pointAppHere() does it), so no run calls a fixed host. Without it the release host, or for the
 * debug test-server switch the staging host, is used. Read on each access, so it must be set
 * before the first network client is built; a missing trailing slash is added for Retrofit.
 */
object ContentHost {
    const val PROPERTY = "content.baseUrl"

    val baseUrl: String
        get() = withSlash(System.getProperty(PROPERTY) ?: "https://api.example/")

    val debugBaseUrl: String
        get() = withSlash(System.getProperty(PROPERTY) ?: "https://staging.example/")

    private fun withSlash(url: String): String = if (url.endsWith("/")) url else "$url/"
}

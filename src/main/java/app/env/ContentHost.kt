package app.env

/**
 * The content server's base URL. The Java system property "content.baseUrl" wins when set: the
 * start and the tests set it to the local stand-in (stubs/contentserver/ContentServer, whose
 * pointAppHere() does it), so no run calls a fixed host. Without it the release host is used.
 * The debug screen's test-server switch picks the test host instead: "content.debugBaseUrl" when
 * set (a second local stand-in, ContentServer.pointAppHereAsTestServer()), else "content.baseUrl",
 * else the staging host. Read on each access, so it must be set before the first network client
 * is built; a missing trailing slash is added for Retrofit.
 */
object ContentHost {
    const val PROPERTY = "content.baseUrl"
    const val DEBUG_PROPERTY = "content.debugBaseUrl"

    val baseUrl: String
        get() = withSlash(System.getProperty(PROPERTY) ?: "https://api.example/")

    val debugBaseUrl: String
        get() = withSlash(System.getProperty(DEBUG_PROPERTY) ?: System.getProperty(PROPERTY) ?: "https://staging.example/")

    private fun withSlash(url: String): String = if (url.endsWith("/")) url else "$url/"
}

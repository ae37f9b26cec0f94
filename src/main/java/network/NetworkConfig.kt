package network

/**
 * Where the custom analytics reports go: the configured domain, or a fixed IP address when one
 * is set. refresh() recomputes [activeUrl] after either changes.
 */
object NetworkConfig {
    @Volatile
    var url: String = ""

    @Volatile
    var ip: String = ""

    @Volatile
    var activeUrl: String = ""
        private set

    fun refresh() {
        activeUrl = if (ip.isNotEmpty()) ip else url
    }
}

package app.env

/**
 * What the app knows about its own install, built once by ProviderFactory(10) for
 * ChannelRegistry.appInfo(): the package name (sent as the "app" parameter), the device's total
 * memory, whether this run is the first of a new version, and the version recorded before it.
 */
data class AppInfo(
    val appId: String,
    val totalMem: Long,
    val upgraded: Boolean,
    val lastVersion: String
)

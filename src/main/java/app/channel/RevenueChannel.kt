// Written from its callers: the analytics platform a revenue-report config goes to (no file of the first
// commit holds it; used by app/ads/AdRevenueTracker.kt; the platform bits and names are those
// DebugSettings.logEvent prints for an event's platform code, 0 meaning every platform).
package app.channel

enum class RevenueChannel(val platform: Int) {
    All(0),
    AppsFlyer(1),
    Firebase(2),
    Facebook(4),
    Pixo(8),
    Mtg(16);

    companion object {
        /** The channel of a config's platform code; a code that is not one of these counts as All. */
        fun of(platform: Int): RevenueChannel = entries.firstOrNull { it.platform == platform } ?: All
    }
}

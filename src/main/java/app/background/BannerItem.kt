package app.background

/**
 * One debug event log entry (DebugSettings.logEvent adds it to DebugSettings.bannerLogs;
 * BannerStatsPanel shows it): the event name with its platforms, and its parameters one per line.
 */
class BannerItem {
    var title: String = ""
    var description: String = ""
}

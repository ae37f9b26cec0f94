package app.analytics2

/**
 * How often an event may be sent to one platform: every time, once until the next activity
 * start, or once for as long as the stored key is kept.
 */
enum class AnalysisBehavior {
    EveryTime,
    ActivityLifecycle,
    AppLifecycle,
}

package timing

/**
 * Launch timing shared by the splash, the initial-data request and AppLaunchTimingCoroutine, which
 * logs the durations and resets every field. Times are epoch milliseconds, 0 when not recorded.
 */
object AppTiming {
    var splashStartMillis = 0L

    // Set while the app is in the background; pauseStartMillis is when it went there.
    var paused = false
    var pauseStartMillis = 0L
    var pausedMillis = 0L

    var tracking = false

    // True while the initial-data request runs; time spent paused during it is excluded.
    var isLoaded = false
    var requestStartMillis = 0L
    var requestEndMillis = 0L
    var requestExcludedMillis = 0L
}

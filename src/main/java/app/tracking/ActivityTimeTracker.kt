package app.tracking

/**
 * When the activity last came to the foreground. AppLifecycleObserver sets it on resume and logs
 * the time spent on pause.
 */
object ActivityTimeTracker {
    var resumeTime = 0L
}

/*
 * Records one app launch: bumps a persisted open counter, pauses briefly, folds any pause still in
 * progress into the accumulated pause time, then logs startup durations to analytics and clears
 * the timing state. The counter lives on AppUsage and the timers on AppTiming, so the timing
 * fields must be filled in before run is called. The reset at the end zeroes them for the next
 * launch. A cold start logs an extra event before the opening event that every run logs.
 */
package app.startup3

import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import android.os.Bundle
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import kotlinx.coroutines.delay
import launch.LaunchState
import timing.AppTiming
import usage.AppUsage

class AppLaunchTimingCoroutine {
    suspend fun run() {
        // Increment the app open count
        run {
            val store = AppUsage.store
            val key = "into_app_count"
            // -1 marks the counter as not yet loaded, so the persisted value (default 0) is read
            // only once per process.
            if (AppUsage.intoAppCount == -1) {
                AppUsage.intoAppCount = store.getInt(key, 0)
            }
            // Pre-increment, then persist, so memory and store stay equal; a stored 1 becomes 2 in
            // both places.
            store.putInt(key, ++AppUsage.intoAppCount)
        }

        delay(20L)

        // Add the time spent paused to the accumulated pause time
        if (AppTiming.paused && AppTiming.pauseStartMillis != 0L) {
            val pausedBefore = AppTiming.pausedMillis
            val diff = System.currentTimeMillis() - AppTiming.pauseStartMillis
            // A negative difference, which happens if the clock moved backwards, adds nothing
            // instead of shrinking the total.
            AppTiming.pausedMillis = pausedBefore + if (diff < 0) 0L else diff
        }

        AppTiming.tracking = false
        // Keeps an end time that is already recorded, and stamps the current time only when none
        // was set.
        AppTiming.requestEndMillis = if (AppTiming.requestEndMillis == 0L) System.currentTimeMillis() else AppTiming.requestEndMillis

        // Log the cold start timings
        val nowTime = System.currentTimeMillis()
        val startMillis = LaunchState.getInstance().getStartMillis()

        if (LaunchState.getInstance().coldStart) {
            val params = Bundle()
            // Time from process start to the splash screen, floored at zero.
            params.putLong("preparation_duration", (AppTiming.splashStartMillis - startMillis).coerceAtLeast(0L))
            params.putLong("splash_screen_duration", (nowTime - AppTiming.splashStartMillis - AppTiming.pausedMillis).coerceAtLeast(0L))
            params.putLong("request_duration", (AppTiming.requestEndMillis - AppTiming.requestStartMillis - AppTiming.requestExcludedMillis).coerceAtLeast(0L))
            // Capped at 10 s: 15000 ms since start with 2000 ms paused gives 13000, which is
            // logged as 10000.
            params.putLong("total_duration", (nowTime - startMillis - AppTiming.pausedMillis).coerceAtMost(10 * 1000L))
            AnalyticsFacade.logAnalysis("app_initial_load", params, AnalysisBehavior.AppLifecycle)
        }

        // Log the opening timings
        val params = Bundle()
        // All three opening durations share this 10 s ceiling.
        val maxDuration = 10 * 1000L
        params.putLong("preparation_duration", (AppTiming.splashStartMillis - startMillis).coerceAtMost(maxDuration))
        params.putLong("splash_screen_duration", (nowTime - AppTiming.splashStartMillis - AppTiming.pausedMillis).coerceAtMost(maxDuration))
        params.putLong("total_duration", (nowTime - startMillis - AppTiming.pausedMillis).coerceAtMost(maxDuration))
        AnalyticsFacade.logAnalysis("app_opening_load", params, AnalysisBehavior.ActivityLifecycle)

        // Reset timers
        AppTiming.splashStartMillis = 0L
        AppTiming.tracking = false
        AppTiming.pausedMillis = 0L
        AppTiming.requestStartMillis = 0L
        AppTiming.requestEndMillis = 0L
        AppTiming.isLoaded = false
        AppTiming.requestExcludedMillis = 0L
    }
}

package app.env

import app.storage.KeyValueStore
import java.util.TimeZone

/**
 * The install record, built once by ProviderFactory(11) for ChannelRegistry.stateHolder(): the
 * stored first-run time and the store it lives in. The active time is kept in the same store, so
 * it survives restarts.
 */
class InstallInfo(val installTime: Long, val store: KeyValueStore) {

    /** Set by ProviderFactory when this run stored the install time for the first time. */
    var isNewInstall = false

    /** The last recorded active time; zero or below when none was recorded yet. */
    var activeTime: Long = store.getLong("active_time", 0L)

    /** Records time as the active time, writing it to the store only when persist is true. */
    fun updateActiveTime(time: Long, persist: Boolean) {
        activeTime = time
        if (persist) {
            store.putLong("active_time", time)
        }
    }

    /** Set to the creation time by AppLifecycleObserver(0) and back to -1 when it is destroyed. */
    var stopMillis = -1L

    /** The time of the first launch on the current day; zero until read from the store. */
    var launchTimeOfDaily = 0L

    /** How many days had a launch, as last counted. */
    var launchCountOfDaily = 0

    /**
     * Called by AppLifecycleObserver(0) on the first resume of a new day, with the previous day's
     * launch time and now, after the day count is stored. No body of it survives in the sources,
     * so it records nothing more here.
     */
    fun recordDailyLaunch(previousLaunchTime: Long, now: Long) {
    }

    /** The stored count of days with a launch, zero when none is stored. */
    fun storedLaunchCount(): Int = store.getInt("launch_count_of_daily", 0)

    /**
     * The day of use counted in local calendar days from the install day, which is day 1; sent to
     * the server as install_day.
     */
    fun installDay(): Int {
        val zone = TimeZone.getDefault()
        val now = System.currentTimeMillis()
        val today = (now + zone.getOffset(now)) / DAY_MILLIS
        val firstDay = (installTime + zone.getOffset(installTime)) / DAY_MILLIS
        return (today - firstDay).toInt() + 1
    }

    private companion object {
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
    }
}

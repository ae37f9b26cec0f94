// Written from its callers: the daily tasks' countdown source (no file of the first commit holds it; CountdownText shows its value as HH:MM:SS, refreshed every second, and app.ui.state.StateTicker.tickSeconds writes the same value; the daily state resets when the date changes, see app.startup3.DateChangedReceiver).
package app.dailytask2

import java.util.Calendar

object DailyCountdown {
    /** Seconds left until the next local midnight. */
    fun now(): Long {
        val calendar = Calendar.getInstance()
        val nowMillis = calendar.timeInMillis
        calendar.add(Calendar.DAY_OF_YEAR, 1)
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return (calendar.timeInMillis - nowMillis) / 1000
    }
}

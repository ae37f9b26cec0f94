/*
 * Holds one instant split into GMT calendar fields plus its timestamp; ordering uses only the
 * timestamp, while data-class equality still compares every field.
 */
package PrineTra

data class GmtDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: ConditionType,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: RewardType,
    val year: Int,
    val timestamp: Long
) : Comparable<GmtDate> {

    override fun compareTo(other: GmtDate) = timestamp.compareTo(other.timestamp)

    override fun toString() =
        "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, " +
            "dayOfYear=$dayOfYear, month=$month, year=$year, timestamp=$timestamp)"

    companion object {
        // Runs one conversion when the class is loaded
        init {
            // Zero is the epoch instant, so this converts a fixed time and discards the result.
            toGmtDate(0L)
        }
    }
}

/*
 * Converts a millisecond instant into a GmtDate, or the current time when given null, by reading
 * each field from a GMT Calendar with the root locale.
 */
package PrineTra

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

val gmtZone = TimeZone.getTimeZone("GMT")

fun toGmtDate(l: Long?): GmtDate {
    val calendar = Calendar.getInstance(gmtZone, Locale.ROOT)

    if (l != null) {
        calendar.timeInMillis = l
    }

    val timezoneOffset = calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)
    val second = calendar.get(Calendar.SECOND)
    val minute = calendar.get(Calendar.MINUTE)
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    // CalendarDay in java api counts from Sunday, but our Api counts from Monday, so we need to convert it
    val day = ConditionType.values()[(calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7]
    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    val dayOfYear = calendar.get(Calendar.DAY_OF_YEAR)
    // Calendar months start at 0 for January, so the month value indexes RewardType directly.
    val month = RewardType.values()[calendar.get(Calendar.MONTH)]
    val year = calendar.get(Calendar.YEAR)
    return GmtDate(second, minute, hour, day, dayOfMonth, dayOfYear, month, year, calendar.timeInMillis + timezoneOffset)
}

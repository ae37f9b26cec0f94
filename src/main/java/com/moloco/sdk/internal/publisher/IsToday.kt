package com.moloco.sdk.internal.publisher

import java.util.Calendar

/**
 * The app's own date check kept under this package: whether [timeMillis] falls on the current
 * local calendar day. Zero or any time before today gives false.
 */
fun isToday(timeMillis: Long): Boolean {
    val now = Calendar.getInstance()
    val then = Calendar.getInstance()
    then.timeInMillis = timeMillis
    return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
        now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
}

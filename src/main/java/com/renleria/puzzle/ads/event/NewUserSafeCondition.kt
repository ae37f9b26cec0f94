package com.renleria.puzzle.ads.event

import androidx.annotation.Keep

/**
 * One new-user-safe rule as configured: [action] picks what is counted (1 install day,
 * 2 opened pictures, 3 finished pictures, 4 active minutes), [value] the threshold, [equal] the
 * comparison (see app.compare.toOrdering) and [logic] 1 for an OR rule, anything else AND.
 */
@Keep
data class NewUserSafeCondition(
    val action: Int = -1,
    val value: Long = 0L,
    val equal: Int = 0,
    val logic: Int = 0
)

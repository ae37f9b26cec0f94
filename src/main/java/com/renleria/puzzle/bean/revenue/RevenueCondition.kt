/*
 * kotlinx.serialization model of one revenue condition; value is a Double, unlike EventCondition's
 * Long.
 */
package com.renleria.puzzle.bean.revenue

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class RevenueCondition(
    val action: Int = -1,
    val value: Double = 0.0,
    val equal: Int = 0,
    var behavior: Int = -1
)

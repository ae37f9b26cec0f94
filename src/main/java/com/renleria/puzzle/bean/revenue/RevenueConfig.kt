/*
 * kotlinx.serialization model grouping RevenueCondition entries under a key and behavior.
 */
package com.renleria.puzzle.bean.revenue

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * Input missing platform fails to decode, because platform has no default.
 */
@Serializable
@Keep
data class RevenueConfig(
    val key: String = "",
    val behavior: Int = -1,
    val platform: Int,
    val conditions: List<RevenueCondition> = emptyList()
)

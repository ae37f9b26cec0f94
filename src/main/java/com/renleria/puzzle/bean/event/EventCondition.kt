/*
 * Maps one JSON condition object onto three numeric fields through Gson.
 */
package com.renleria.puzzle.bean.event

import com.google.gson.annotations.SerializedName

/**
 * No property has a default or is nullable.
 */
@androidx.annotation.Keep
data class EventCondition(
    @SerializedName("action")
    val action: Int,
    @SerializedName("value")
    val value: Long,
    @SerializedName("equal")
    val equal: Int,
)

/*
 * Maps an event JSON object through Gson, including its list of EventCondition entries.
 */
package com.renleria.puzzle.bean.event

import com.google.gson.annotations.SerializedName

/**
 * The JSON key for behavior is spelled behavoir.
 */
@androidx.annotation.Keep
data class EventConfig(
    @SerializedName("key")
    val key: String?,
    @SerializedName("behavoir")
    val behavior: Int,
    @SerializedName("platform")
    val platform: Int,
    @SerializedName("conditions")
    val conditions: List<EventCondition>?
)

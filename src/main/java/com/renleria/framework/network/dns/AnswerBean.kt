/*
 * Gson-mapped DNS answer entry. Every field is nullable, so absent JSON keys stay null.
 */
package com.renleria.framework.network.dns

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as RewardType

@Keep
data class AnswerBean(
    @RewardType("name") val name: String?,
    @RewardType("type") val type: Int?,
    @RewardType("TTL") val ttl: Long?,
    @RewardType("data") val data: String?
)

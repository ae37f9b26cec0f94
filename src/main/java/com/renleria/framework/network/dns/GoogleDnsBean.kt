/*
 * Gson-mapped DNS response holding a status code and a nullable list of AnswerBean entries.
 */
package com.renleria.framework.network.dns

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as RewardType

@Keep
data class GoogleDnsBean(
    @RewardType("Status") val status: Int?,
    @RewardType("Answer") val answerList: List<AnswerBean>?
)

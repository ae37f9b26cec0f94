/*
 * Holds a question's text and link, an optional reward, and optional conditions that default to
 * null.
 */
package com.renleria.puzzle.bean

import androidx.annotation.Keep

@Keep
data class QuestionBean(
    val title: String,
    val msg: String,
    val url: String,
    val rewardNum: Int? = 0,
    val rewardType: Int? = 0,
    val conditions: List<QuestionCondition>? = null,
)

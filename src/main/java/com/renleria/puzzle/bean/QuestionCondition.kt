/*
 * Holds one question condition as three integers: action, value and equal.
 */
package com.renleria.puzzle.bean

import androidx.annotation.Keep

@Keep
data class QuestionCondition(
    val action: Int,
    val value: Int,
    val equal: Int,
)

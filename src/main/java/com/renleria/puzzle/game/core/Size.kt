/*
 * Immutable integer width-and-height pair, kept by @Keep under shrinking.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.Keep

@Keep
data class Size(val w:Int, val h:Int)

/*
 * Immutable record pairing a string id with integer x, y, w and h, kept by @Keep.
 */
package com.renleria.puzzle.game.core

import androidx.annotation.Keep

@Keep
data class SplitRect(val id: String, val x: Int, val y: Int, val w: Int, val h: Int)

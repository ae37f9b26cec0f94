/*
 * Pairs an optional grid position with a placeholder flag and a string key.
 */
package app.lazylist

import jigsaw.model.timer.GridPosition

data class WheelInfo(val rowCol: GridPosition?, val placeHolder: Boolean, val key: String)

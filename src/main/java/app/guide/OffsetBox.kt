package app.guide

import androidx.compose.ui.geometry.Offset

/**
 * Offset arithmetic for the guide's and the drag layer's Java callbacks (RewardType, Condition2,
 * puzzle.drag.OffsetStateUpdater): Java cannot name Offset's constructor or its operators (value
 * class), so these take and give the packed long and box it for a MutableState<Offset>.
 */
object OffsetBox {
    @JvmStatic
    fun box(packed: Long): Any = Offset(
        Float.fromBits((packed ushr 32).toInt()),
        Float.fromBits((packed and 0xFFFFFFFFL).toInt()),
    )

    @JvmStatic
    fun plus(a: Long, b: Long): Long = (box(a) as Offset + box(b) as Offset).packedValue

    @JvmStatic
    fun times(factor: Float, packed: Long): Long = ((box(packed) as Offset) * factor).packedValue
}

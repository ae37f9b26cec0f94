// Written from its callers: a Java facade of Compose's Offset. The first commit's Java files call
// Offset's value-class members (equals-impl0, toString-impl), whose JVM names Java can't spell; they
// import this class in its place, and each member forwards to androidx.compose.ui.geometry.Offset
// (offsets are passed as packed longs, as Offset holds them: x in the high 32 bits, y in the low).
package app.compose.shim

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset as ComposeOffset

object Offset {
    @JvmStatic
    fun equals(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun toString(offset: Long): String =
        ComposeOffset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt())).toString()

    /** first + second, each packed. */
    @JvmStatic
    fun plus(first: Long, second: Long): Long = (unpack(first) + unpack(second)).packedValue

    /** offset scaled by factor. */
    @JvmStatic
    fun times(factor: Float, offset: Long): Long = (unpack(offset) * factor).packedValue

    /** Sets an offset state to the packed offset. */
    @JvmStatic
    fun setValue(state: MutableState<ComposeOffset>, offset: Long) {
        state.value = unpack(offset)
    }

    private fun unpack(offset: Long): ComposeOffset =
        ComposeOffset(Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
}

@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity

/**
 * Lets a Java class be a NestedScrollConnection: Java source cannot name the connection's scroll
 * methods (their JVM names carry an inline-class hash suffix), so a subclass overrides these
 * plain forms instead, with the offsets in their packed Long form and the source as its Int.
 */
abstract class NestedScrollConnectionAdapter : NestedScrollConnection {

    abstract fun onPreScroll(source: Int, available: Long): Long

    abstract fun onPostScroll(source: Int, consumed: Long, available: Long): Long

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset =
        Offset(onPreScroll(source.value, available.packedValue))

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset =
        Offset(onPostScroll(source.value, consumed.packedValue, available.packedValue))

    /**
     * Called before a fling starts, with the velocity in its packed Long form (Java cannot override
     * the suspend onPreFling); does nothing here.
     */
    open fun onPreFlingStart(velocity: Long) {}

    override suspend fun onPreFling(available: Velocity): Velocity {
        onPreFlingStart(available.packedValue)
        return super.onPreFling(available)
    }
}

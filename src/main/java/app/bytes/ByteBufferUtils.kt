/*
 * Copies length bytes between ByteBuffers at absolute indexes, leaving both buffers' positions and
 * limits as they were.
 */
package app.bytes

import java.nio.ByteBuffer
import java.nio.ByteOrder

object ByteBufferUtils {
    val EMPTY_BUFFER: ByteBuffer = ByteBuffer.allocate(0).order(ByteOrder.BIG_ENDIAN)
    fun copyBytes(
        from: ByteBuffer,
        destination: ByteBuffer,
        posFrom: Int,
        length: Int,
        posTo: Int
    ) {
        if (from.hasArray() && destination.hasArray() && !from.isReadOnly && !destination.isReadOnly) {
            // Array offsets are added because a buffer may start partway into its backing array.
            System.arraycopy(
                from.array(),
                from.arrayOffset() + posFrom,
                destination.array(),
                destination.arrayOffset() + posTo,
                length
            )
        } else {
            // Working on duplicates lets position and limit be narrowed without touching the
            // caller's buffers.
            val src = from.duplicate()
            src.position(posFrom)
            src.limit(posFrom + length)
            val dest = destination.duplicate()
            dest.position(posTo)
            dest.put(src)
        }
    }

}

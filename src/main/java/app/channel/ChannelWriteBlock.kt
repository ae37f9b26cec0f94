package app.channel

import java.nio.ByteBuffer
import java.nio.channels.WritableByteChannel
import kotlin.jvm.internal.Ref

/**
 * Write block that writes to a channel, stops at [limit] and tracks bytes written in [counter].
 */
class ChannelWriteBlock(
    private val limit: Long,
    private val counter: Ref.LongRef,
    private val channel: WritableByteChannel
) : (ByteBuffer) -> Unit {
    override fun invoke(buffer: ByteBuffer) {
        // Bytes still allowed before the limit. For example, with limit 100 and counter 90, a
        // 25-byte buffer gets 10 written and keeps 15 unread.
        val remaining = limit - counter.element
        val toWrite = buffer.remaining()

        if (remaining < toWrite) {
            // Need to limit writing to stay within size limit
            val oldLimit = buffer.limit()
            // This temporary limit means the loop writes exactly `remaining` bytes and no more.
            buffer.limit(buffer.position() + remaining.toInt())

            // Write the limited amount
            while (buffer.hasRemaining()) {
                // A single write may take only part of the buffer, so the loop repeats until the
                // shortened range is drained.
                channel.write(buffer)
            }

            // Restore buffer limit and update counter
            buffer.limit(oldLimit)
            // The loop above drained exactly `remaining` bytes, so the counter lands on `limit`.
            counter.element += remaining
        } else {
            // Can write the entire buffer
            var written = 0L
            while (buffer.hasRemaining()) {
                written += channel.write(buffer)
            }
            counter.element += written
        }
    }
}

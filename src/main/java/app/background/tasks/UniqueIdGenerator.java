/*
 * Builds an uppercase identifier from ten bytes (the current time's seconds and milliseconds, a
 * process-wide counter and the process id), rendered as hex and followed by the first twelve
 * characters of a seed digested once per class load. Each constructor call takes the next counter
 * value, so ids built in the same millisecond by one process still differ until the 16-bit counter
 * slice wraps.
 */
package app.background.tasks;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class UniqueIdGenerator {

    /**
     * Computed once at class initialization and shared by every instance; its first 12 characters
     * end each id, so the digest must be at least 12 characters long or the constructor's
     * substring throws.
     */
    public static final String uniqueSeed = AdWrapper.digest(UUID.randomUUID().toString() + System.currentTimeMillis());
    public static final AtomicLong counter = new AtomicLong(0L);

    public final String id;

    @Override
    public final String toString() {
        return this.id;
    }

    /**
     * Keeps only the low 16 bits of value and returns them high byte first, which is the
     * ByteBuffer default order; for example 70000 (0x11170) becomes 0x1170, giving bytes 0x11 and
     * 0x70.
     */
    public static byte[] toShortBytes(long value) {
        ByteBuffer buffer = ByteBuffer.allocate(2);
        buffer.putShort((short) value);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(0);
        return buffer.array();
    }

    public UniqueIdGenerator() {
        String format;
        long now = androidx.media3.exoplayer.hls.iilLiILi_2.IIILLlIi1IilI();

        // The split treats now as milliseconds: 1,234,567 gives seconds 1234 and millis 567, and
        // millis stays below 1000 for non-negative now, so it fits its two bytes.
        long seconds = now / 1000L;
        long millis = now % 1000L;

        int intVal = (int) seconds;
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.putInt(intVal);
        buffer.order(ByteOrder.BIG_ENDIAN);
        buffer.position(0);
        byte[] bytes = buffer.array();

        byte b1 = bytes[0];
        byte b2 = bytes[1];
        byte b3 = bytes[2];
        byte b4 = bytes[3];

        byte[] millisBytes = toShortBytes(millis);
        byte b5 = millisBytes[0];
        byte b6 = millisBytes[1];

        AtomicLong atomicLong = counter;
        long incrementAndGet = atomicLong.incrementAndGet();
        // The short cast inside toShortBytes keeps the low 16 bits, so counter 65537 yields bytes
        // 0x00 0x01, the same as counter 1.
        byte[] counterBytes = toShortBytes(incrementAndGet);
        byte b7 = counterBytes[0];
        byte b8 = counterBytes[1];

        int pid = android.os.Process.myPid();
        // Only the low 16 bits of the pid survive, so pids that differ by a multiple of 65536 give
        // equal bytes.
        short shortPid = Integer.valueOf(pid).shortValue();
        byte[] pidBytes = toShortBytes(shortPid);
        byte b9 = pidBytes[0];
        byte b10 = pidBytes[1];

        String hex = AdWrapper.toHex(new byte[]{b1, b2, b3, b4, b5, b6, b7, b8, b9, b10});

        // Together the three slices equal the first 20 hex characters; the hex string must be at
        // least 20 long or substring throws.
        Object[] args = new Object[]{
                hex.substring(0, 12),
                hex.substring(12, 16),
                hex.subSequence(16, 20),
                uniqueSeed.substring(0, 12)
        };

        Locale locale = Locale.US;
        format = String.format(locale, "%s%s%s%s", args);
        this.id = format.toUpperCase(locale);
    }
}

/*
 * BasePool subclass whose createObject makes a new 4096-byte array; the size argument goes to
 * BasePool.
 */
package app.pool;

/** Pool of 4096-byte buffers. */
public final class ByteArrayPool extends BasePool {

    @Override
    public final Object createObject() {
        return new byte[4096];
    }

    public ByteArrayPool(final int size) {
        super(size);
    }
}

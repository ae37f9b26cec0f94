/*
 * Holds one static ByteArrayPool, constructed with size 128, for shared use.
 */
package app.pool;

public abstract class BufferPools {
    public static final ByteArrayPool BYTE_ARRAY_POOL = new ByteArrayPool(128);
}

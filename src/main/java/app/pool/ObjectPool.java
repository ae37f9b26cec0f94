/*
 * Closeable pool contract: acquire hands out an object, and release returns one.
 */
package app.pool;

import java.io.Closeable;

public interface ObjectPool extends Closeable {

    Object acquire();
    public void release(final Object obj);
}

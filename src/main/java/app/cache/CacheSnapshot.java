/*
 * A snapshot holds one lock count on its entry until it is closed. Closing releases that count and
 * removes the entry once it is a zombie with no snapshots left.
 */
package app.cache;

import java.io.IOException;

/** Represents a direct reference to an entry. */
public final class CacheSnapshot implements AutoCloseable {
    public final DrawableResult cache;
    public final CacheEntry entry;
    public boolean closed;

    public CacheSnapshot(DrawableResult cache, CacheEntry entry) {
        this.cache = cache;
        this.entry = entry;
    }

    @Override public void close() throws IOException {
        // The flag makes repeated close calls decrement the lock count only once.
        if (!closed) {
            closed = true;
            // The decrement and check run under the cache lock.
            synchronized (cache.lock) {
                if (--entry.lockCount == 0 && entry.zombie) {
                    cache.removeEntry(entry);
                }
            }
        }
    }
}

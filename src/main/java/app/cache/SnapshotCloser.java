/*
 * Lets a snapshot be closed through AutoCloseable. The snapshot's own close ignores repeated
 * calls.
 */
package app.cache;

import java.io.IOException;

public final class SnapshotCloser implements AutoCloseable {
    public final CacheSnapshot snapshot;

    public SnapshotCloser(CacheSnapshot snapshot) {
        this.snapshot = snapshot;
    }

    @Override
    public void close() throws IOException {
        snapshot.close();
    }
}

/*
 * Gives lock-guarded, lazily opened access to a file through an okio FileSystem and closes it
 * down. One lock object guards both the closed flag and the cached BufferedSource. Once close()
 * has run, path() and source() throw IllegalStateException. Until then, source() opens the file
 * only on its first call and returns that same buffer afterwards. close() closes the buffer if one
 * was opened, then the optional extra AutoCloseable.
 */
package app.image.io;

import app.util.LerpUtils;
import java.io.IOException;

import coil3.util.UtilsKt;

import kotlin.Unit;

import okio.BufferedSource;
import okio.FileSystem;
import okio.Okio;
import okio.Path;

public final class FileSourceHandle implements SourceHandle {
    public BufferedSource bufferedSource;
    /**
     * Set only by close() and never cleared, so a closed handle cannot be reopened.
     */
    public boolean closed;
    public final Path path;
    public final FileSystem fileSystem;
    public final String debugName;
    /**
     * Optional extra resource closed together with the handle; it may be null, and the null check
     * in close() allows for that.
     */
    public final AutoCloseable resource;
    public final Object lock;

    public FileSourceHandle(Path path, FileSystem fileSystem, String name, AutoCloseable resource) {
        this.path = path;
        this.fileSystem = fileSystem;
        this.debugName = name;
        this.resource = resource;
        this.lock = new Object();
    }

    @Override
    public final void close() {
        synchronized (this.lock) {
            this.closed = true;
            BufferedSource buffer = this.bufferedSource;
            if (buffer != null) {
                try {
                    buffer.close();
                } catch (RuntimeException e) {
                    // A runtime exception from closing the buffer propagates and skips the
                    // resource close below; checked exceptions are dropped.
                    throw e;
                } catch (Exception e) {
                }
            }
            AutoCloseable autoCloseable = this.resource;
            if (autoCloseable != null) {
                try {
                    UtilsKt.closeQuietly((AutoCloseable) autoCloseable);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                }
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final FileSystem getFileSystem() {
        return this.fileSystem;
    }

    @Override
    public final com.facebook.appevents.iLIIIIilI1ilI getMetadata() {
        return null;
    }

    @Override
    public final Path path() {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            Path path1 = this.path;
            return path1;
        }
    }

    @Override
    public final BufferedSource source() throws IOException {
        synchronized (this.lock) {
            if (this.closed) {
                throw new IllegalStateException("closed");
            }
            BufferedSource source = this.bufferedSource;
            if (source == null) {
                // The first call opens the file; later callers share this one buffer, so each read
                // continues where the previous caller stopped.
                BufferedSource buffer = Okio.buffer(this.fileSystem.source(this.path));
                this.bufferedSource = buffer;
                return buffer;
            }
            return source;
        }
    }
}

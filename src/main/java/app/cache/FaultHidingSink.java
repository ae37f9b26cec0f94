/*
 * Wraps a sink so that the delegate's IOExceptions reach a callback instead of the caller. When
 * write, flush or close throws, failed is set and the exception goes to onError. Once failed is
 * set, later writes discard their bytes, so callers keep writing without seeing errors.
 */
package app.cache;

import java.io.EOFException;
import java.io.IOException;

import app.ui.bridge.LoadCallback;
import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class FaultHidingSink implements Sink {
    public final Sink delegate;
    public final LoadCallback onError;

    public boolean failed;

    public FaultHidingSink(Sink delegate, LoadCallback onError) {
        this.delegate = delegate;
        this.onError = onError;
    }

    @Override public void write(Buffer source, long byteCount) throws EOFException {
        if (failed) {
            // Skipping consumes the bytes, so the source buffer advances as though they were
            // written.
            source.skip(byteCount);
            return;
        }
        try {
            delegate.write(source, byteCount);
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }

    @Override public void flush() {
        // Flush and close still reach the delegate after a failure, and each new IOException is
        // reported again.
        try {
            delegate.flush();
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }

    @Override public Timeout timeout() {
        return delegate.timeout();
    }

    @Override public void close() {
        try {
            delegate.close();
        } catch (IOException e) {
            failed = true;
            onError.invoke(e);
        }
    }
}

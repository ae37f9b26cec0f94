package app.image.fetch;

import kotlin.coroutines.Continuation;

/**
 * One fetch step. Implementations may return directly without using the continuation.
 */
public interface Fetchable {
    /**
     * Fetches the data and returns the result.
     */
    public abstract Object fetch(Continuation continuation);

}

package app.layout;

import app.coroutine.Continuation2;

public interface ValueProvider {
    /**
     * Continuation-style signature, so the value comes back as Object.
     */
    Object provide(Continuation2 continuation);
}

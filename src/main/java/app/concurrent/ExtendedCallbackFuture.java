package app.concurrent;

/**
 * Marker for callback futures whose stored value may be read directly.
 */
public interface ExtendedCallbackFuture extends CallbackFuture {
}

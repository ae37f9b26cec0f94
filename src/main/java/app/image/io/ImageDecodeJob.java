package app.image.io;

/**
 * decode may suspend; the continuation carries its state across resumption.
 */
public interface ImageDecodeJob {
    Object decode(ContinuationImpls.BaseContinuation continuation);
}

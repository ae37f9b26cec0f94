/*
 * One decode step written as a Kotlin suspend call that takes its continuation.
 */
package app.image.io;

import kotlin.coroutines.Continuation;

public interface ImageDecodeJob {
    Object decode(Continuation continuation);
}

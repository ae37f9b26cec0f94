/*
 * Contract for objects that supply a value given a Kotlin Continuation.
 */
package app.layout;

import kotlin.coroutines.Continuation;

public interface ValueProvider {
    Object provide(Continuation continuation);
}

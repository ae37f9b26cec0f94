/*
 * Exposes one shared instance that other code can use as a coroutine context key.
 */
package app.coroutine;

import kotlin.coroutines.CoroutineContext;

public final class ContextSingleton implements CoroutineContext.Key {
    public static final ContextSingleton INSTANCE = new ContextSingleton();
}

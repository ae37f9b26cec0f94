package app.imageload;

import kotlinx.coroutines.CoroutineExceptionHandler;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class LoaderExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final CategoryPageScreen owner;

    public LoaderExceptionHandler(CategoryPageScreen owner) {
        // Registered under CoroutineExceptionHandler.Key so a coroutine context finds it as its
        // exception handler.
        super(CoroutineExceptionHandler.Key);
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // the exception itself is ignored
        this.owner.getClass();
    }
}

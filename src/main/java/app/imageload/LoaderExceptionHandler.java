package app.imageload;

import app.handler.ExceptionHandler;
import app.handler.ExceptionHandlerKey;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class LoaderExceptionHandler extends AbstractCoroutineContextElement implements ExceptionHandler {

    public final CategoryPageScreen owner;

    public LoaderExceptionHandler(CategoryPageScreen owner) {
        // Registered under ExceptionHandlerKey.KEY so a coroutine context finds it as its
        // exception handler.
        super(ExceptionHandlerKey.KEY);
        this.owner = owner;
    }

    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
        // the exception itself is ignored
        this.owner.getClass();
    }
}

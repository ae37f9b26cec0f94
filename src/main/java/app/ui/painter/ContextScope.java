/*
 * A subclass of BannerWrapper that only forwards a CoroutineContext to its constructor.
 */
package app.ui.painter;

import kotlin.coroutines.CoroutineContext;

public final class ContextScope extends BannerWrapper {
    public ContextScope(CoroutineContext coroutineContext) {
        super(coroutineContext);
    }
}

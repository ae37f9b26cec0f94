package threads

import ads.core.ServiceProvider

/**
 * The background HandlerThread, started on first use (ServiceProvider(2)).
 */
object ThreadProvider {
    val bgHandlerThread: Lazy<Any?> = lazy(ServiceProvider(2))
}

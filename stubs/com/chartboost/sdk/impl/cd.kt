package com.chartboost.sdk.impl

/**
 * Stand-in for an internal class of the Chartboost SDK (not available here). One of its lambdas was
 * merged into app.callbacks.IndexedInvoker (case 2), which calls [b] on it; only that member is
 * given. Nothing in the app builds that case, and the stand-in has no result to give.
 */
open class cd {
    open fun b(): Any? = null
}

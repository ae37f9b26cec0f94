// Written from its callers: the value source app.callbacks.IndexedInvoker case 0 computes (no file of the first commit
// holds it; its only use is `(target as DeferredValue).compute()`, and no code builds that case, so only that member is known).
package app.deferred

fun interface DeferredValue {
    /** Works out the value and returns it. */
    fun compute(): Any?
}

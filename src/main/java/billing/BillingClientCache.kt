// Written from its callers: no file of the first commit holds billing.BillingClientCache (the
// decompiler's name for one more merged lambda class). Its cases, from their callers:
// 12, ScrollController's ScrollableState: the box's own drags are taken whole without moving it (the
//     lambda captures nothing; the offset moves through the controller's nested-scroll connection);
// 13, the restore half of rememberScrollController's list saver: [offset, maxOffset] back into a
//     ScrollController (the save half, CategoryHelpers.ComposeLambda(7), lists them in that order).
package billing

import app.scroll.ScrollController

class BillingClientCache(private val id: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (id) {
        12 -> value as Float
        else -> {
            val saved = value as List<*>
            ScrollController(saved[0] as Int, saved[1] as Int)
        }
    }
}

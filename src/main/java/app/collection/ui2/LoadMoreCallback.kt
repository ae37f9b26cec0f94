/*
 * Turns any call into a LoadMore intent on the owning view model. Both variants do the same, and
 * the controller argument is cast but otherwise unused.
 */
package app.collection.ui2

import app.event.LoadMore
import app.loadmore.LoadMoreController

class LoadMoreCallback(
    @JvmField val owner: LoadMoreViewModel,
    @JvmField val variant: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        p1 as LoadMoreController
        return when (variant) {
            0 -> {
                owner.handleIntent(LoadMore)
                Unit
            }
            else -> {
                owner.handleIntent(LoadMore)
                Unit
            }
        }
    }
}

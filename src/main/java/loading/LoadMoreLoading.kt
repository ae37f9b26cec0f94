package loading

import app.ui.loadstate.ListLoadResult

/** A further page of a list is loading. */
object LoadMoreLoading : ListLoadResult() {
    override fun toString(): String = "LoadMoreLoading"
}

package loading

import app.ui.loadstate.ListLoadResult

/** The first page of a list is loading. */
object LoadInitLoading : ListLoadResult() {
    override fun toString(): String = "LoadInitLoading"
}

package loading

import app.ui.loadstate.ListLoadResult

/** A list is being reloaded from its first page. */
object RefreshLoading : ListLoadResult() {
    override fun toString(): String = "RefreshLoading"
}

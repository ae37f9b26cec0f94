// Written from its callers: the receiver puzzle.drag.AnimationCallback tags 4/5 hand their item list to (no file of the first commit holds collect.ItemCollector and nothing builds those tags; plainest form: it gathers the items it is given).
package collect

/** Gathers the items of every list it is given, in order. */
class ItemCollector {
    val items = ArrayList<Any>()

    fun collect(source: List<Any>) {
        items.addAll(source)
    }
}

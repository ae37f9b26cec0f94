package app.util

object ListUtils {
    /**
     * Replaces, in place and keeping positions, every element of [list] that [predicate] matches
     * with a new value from [replacement] (asked once per match).
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> replaceIf(list: MutableList<T>, predicate: (T) -> Boolean, replacement: () -> Any?) {
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            if (predicate(iterator.next())) {
                iterator.set(replacement() as T)
            }
        }
    }
}

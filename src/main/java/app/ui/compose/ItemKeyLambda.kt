// Written from its callers: the per-index lambda events/JourneyLambda case 4 (the theme picker grid that
// ALBEVIA/HomeContentLambda case 2 builds) hands to LazyGridScope.items (no file of the first commit holds it).
// It captures only the list, which is the shape of the contentType lambda that compose-foundation's inline
// items(list) builds, { index -> contentType(list[index]) }, with the default contentType { null } folded in;
// a key lambda would capture the caller's key function too. The list is read, so an index out of range throws.
package app.ui.compose

class ItemKeyLambda(private val list: List<*>, private val kind: Int) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        list[index]
        return null
    }
}

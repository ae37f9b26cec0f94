package app.paging

/**
 * Paging defaults of the load-more lists. LoadMoreGrid starts the next load when the last visible
 * item comes within twice [prefetchDistance] items of the end (its footerHeight default).
 */
object PagingDefaults {

    /** Items from the end at which a list asks for the next page; LoadMoreGrid doubles it. */
    fun prefetchDistance(): Int = 5
}

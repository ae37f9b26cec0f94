package billing

/**
 * The store's products. The in-app product ids it names are not shown in these sources
 * (PuzzleEventReporter compares each bought id with them).
 */
object ProductCatalog {
    @JvmStatic
    fun getInstance(): ProductCatalog = this
}

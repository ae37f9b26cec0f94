// Written from its callers: the category loader UserRecord.loader that app/analytics6/JigsawLoadManager calls
// (isReady(category) in tryLoadCategory, request(category, immediately) in loadCategory; no file of the first commit holds it).
// Reading, not certainty: JigsawLoadManager measures a library category's first load ("library_category_load_time") only while
// the category is not ready, and loadCategory(name, true) follows that report while DetailDisposableEffect calls
// loadCategory(name, false) when a detail leaves before it; so the loader is taken as the stored record of categories that
// are done, kept in UserRecord's own key-value store so the measure is not repeated after a restart. `immediately` is kept
// as given: both callers' requests mark the category (MMKV writes at once either way).
package app.analytics6

class CategoryLoader {

    private fun key(category: String) = "category_ready_$category"

    /** True when the category has been requested before (in this or an earlier run). */
    fun isReady(category: String): Boolean =
        UserRecord.userRecord.getBoolean(key(category), false)

    /** Marks the category done. */
    fun request(category: String, immediately: Boolean) {
        UserRecord.userRecord.putBoolean(key(category), true)
    }
}

/*
 * Measures how long library categories take to become ready, and debounces background loads for
 * single puzzles. trackDetail records each library puzzle seen while its category is not ready.
 * removeDetail drops it, and when the last one goes it logs the elapsed time and requests the
 * category immediately. tryLoadCategory and loadCategory share loadedCategories, so a category is
 * marked once. scheduleLoad and cancelScheduledLoad share pendingRunnables, keyed by source,
 * category and uuid, so a later call replaces or withdraws a load that is still pending.
 */
package app.analytics6

import android.os.Bundle
import app.analytics2.AnalyticsFacade as AnalyticsLogger
import app.dispatch4.MultiTaskRunnable
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.data.model.LibraryDetail
import com.moloco.sdk.internal.publisher.convertDuration
import kotlin.math.abs
import tasks.TaskDispatcher
import tasks.TaskType

object JigsawLoadManager {

    /**
     * Delay before a scheduled load runs; a new schedule for the same key within this window
     * replaces the earlier one.
     */
    private const val DELAY_MS = 1500L
    val pendingRunnables = LinkedHashMap<String, Runnable>()
    internal val loadingUuids = mutableSetOf<String>()
    private val loadedCategories = mutableSetOf<String>()
    val categoryRecords = mutableMapOf<String, CategoryInfo>()
    private var currentCategoryKey = ""

    /**
     * Returns true at once for a category already marked. Otherwise it asks the loader and marks
     * the category only when the loader reports it ready, so a false answer is asked again on the
     * next call.
     */
    fun tryLoadCategory(categoryName: String): Boolean {
        return synchronized(loadedCategories) {
            if (!loadedCategories.contains(categoryName)) {
                val success = UserRecord.loader.isReady(categoryName)
                if (success) {
                    loadedCategories.add(categoryName)
                }
                success
            } else {
                true
            }
        }
    }

    /**
     * Marks the category before requesting it, whatever the request's outcome, so later
     * tryLoadCategory calls return true without asking the loader.
     */
    fun loadCategory(categoryName: String, immediately: Boolean) {
        synchronized(loadedCategories) {
            if (!loadedCategories.contains(categoryName)) {
                loadedCategories.add(categoryName)
            }
        }
        UserRecord.loader.request(categoryName, immediately)
    }

    fun trackDetail(detail: JigsawDetail) {
        if (detail is LibraryDetail) {
            // Only details whose category is not ready are timed. The first one sets the start
            // time, and a repeated uuid is not added twice.
            if (tryLoadCategory(detail.category).not()) {
                synchronized(categoryRecords) {
                    val infoNullable = categoryRecords[detail.category]
                    if (infoNullable == null) {
                        val startTime = System.currentTimeMillis()
                        val categoryInfo = CategoryInfo(detail.category, startTime)
                        categoryInfo.imageList.add(detail.uuid)
                        categoryRecords[categoryInfo.name] = categoryInfo

                    } else if (infoNullable.imageList.contains(detail.uuid).not()) {
                        infoNullable.imageList.add(detail.uuid)
                    }
                }
            }

        }
    }

    fun removeDetail(detail: JigsawDetail) {
        if (detail is LibraryDetail) {
            val infoNullable = synchronized(categoryRecords) {
                categoryRecords[detail.category]
            }
            infoNullable?.let { info ->
                val becameEmpty = synchronized(categoryRecords) {
                    val beforeEmpty = info.imageList.isEmpty()
                    info.imageList.remove(detail.uuid)
                    (beforeEmpty.not() && info.imageList.isEmpty()).also { emptied ->
                        if (emptied) categoryRecords.remove(detail.category)
                    }
                }
                if (becameEmpty) {
                    val duration = convertDuration(
                        3,
                        abs(System.currentTimeMillis() - info.startTime),
                        0L,
                    )
                    val data = Bundle().apply {
                        putLong("total_duration", duration)
                        putString("sort", info.name)
                    }
                    AnalyticsLogger.logAnalysis("library_category_load_time", data)
                    // Requesting the category also marks it loaded, so further details of it are
                    // no longer tracked.
                    info.name.run {
                        loadCategory(this, true)
                    }
                }
            }
        }

    }

    fun scheduleLoad(detail: JigsawDetail) {
        val categoryName = "${detail.source.analyticsName}/${detail.category}"
        // Moving to a different source and category clears the uuids gathered for the previous
        // one.
        if (categoryName != currentCategoryKey) {
            synchronized(loadingUuids) {
                loadingUuids.clear()
            }
            currentCategoryKey = categoryName
        }

        synchronized(loadingUuids) {
            if (loadingUuids.contains(detail.uuid)) return
        }

        // For example, source name "lib", category "cats" and uuid "a1" give the key
        // "lib/cats/a1".
        val key = "$categoryName/${detail.uuid}"
        val runnable = MultiTaskRunnable(detail, 1)
        // Replace any load still pending for the same key, then post the new one delayed.
        synchronized(pendingRunnables) {
            val existingRunnable = pendingRunnables.remove(key)
            existingRunnable?.let { oldRun -> TaskDispatcher.removeCallbacks(TaskType.Background, oldRun) }
            pendingRunnables[key] = runnable
            TaskDispatcher.postDelayed(TaskType.Background, runnable, DELAY_MS)
        }
    }

    fun cancelScheduledLoad(detail: JigsawDetail) {
        val categoryName = detail.category
        val folder = detail.location
        // Built in the same form as scheduleLoad's key, so it finds the pending runnable posted
        // there.
        val key = "${detail.source.analyticsName}/$categoryName/${detail.uuid}"
        val existingRunnable = synchronized(pendingRunnables) {
            pendingRunnables.remove(key)
        }
        if (existingRunnable != null) {
            TaskDispatcher.removeCallbacks(TaskType.Background, existingRunnable)
        }
    }
}

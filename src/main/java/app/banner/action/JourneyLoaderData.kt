// Written from its callers: JourneyLocalCache.journeyData / saveJourneyData and JourneyBean.getStartDatetime() /
// getEndDatetime(), which first-commit app/banner/action/JourneyLoader.kt calls (no file of the first commit holds them):
// the cached journeys are getJourneyData(); saving writes "Journey_cache" and its time with CollectionCacheJob kind 2, as
// getJourneyData itself saves the bundled data (kind 6, the same write); the datetimes are the bean's start/end values.
package app.banner.action

import app.cache4.CollectionCacheJob
import app.cache4.JourneyLocalCache
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import com.renleria.puzzle.bean.JourneyBean
import kotlinx.coroutines.launch

val JourneyLocalCache.journeyData: List<JourneyBean> get() = getJourneyData()

fun JourneyLocalCache.saveJourneyData(list: List<JourneyBean>) {
    val store = cacheStore
    il1I1IlL11_2.appCoroutineScope.launch { CollectionCacheJob(store, list, null, 2).invokeSuspend(Unit) }
}

fun JourneyBean.getStartDatetime(): Long = startDatetime

fun JourneyBean.getEndDatetime(): Long = endDatetime

/*
 * Wraps one collection entry as a single callable whose caseIndex picks either removing that entry
 * from JourneyCache or testing another entry for the same uuid.
 */
package app.home

import app.journey.state.CollectionItemState
import app.coroutines.BackgroundTask
import melneTro.JourneyCache
import kotlinx.coroutines.launch

/** case 0：按 uuid 移除旅程条目并启动后台任务；其余 case：判断条目 uuid 是否相同 */
class CacheEntryLambda(val entry: CollectionItemState, private val caseIndex: Int) :
   Function1<Any, Any> {
   override operator fun invoke(it: Any): Any {
     return when(caseIndex){
        0 ->{
           // The shared key set is locked only for the removal; the background task starts after
           // the lock is released.
           synchronized(JourneyCache.journeyLevelKeys) {
              JourneyCache.journeyLevelKeys.remove(entry.uuid)
           }
           JourneyCache.scope.launch(block = BackgroundTask(entry, null, 27))
           Unit
        }
        1 ->{
           (it as CollectionItemState).uuid == entry.uuid
        }
        else -> {
           (it as CollectionItemState).uuid == entry.uuid
        }
     }
   }
}

// Written from its callers: the journey state pieces app/banner/action/CollectionViewModel.kt (syncJourneyState and its
// init collectors) uses; no file of the first commit holds them. Shapes from that view model's lines; behaviour is a READING
// from the journey files beside them: a stage is the journey state JourneyLoader put in the view model (so a rebuild updates
// the very JourneyState the page shows), the index is JourneyAttr.currentLevel (JourneyPuzzleGame writes the finished level's
// sort there and JourneyFlowCollector turns the same number into RefreshLevel -> selectedIndex), a level's reward is earned
// (isClaimed, what IndexedInvoker 11 lists as a pending gift) once its JourneyLevelAttr is completed and taken (isExpanded)
// once it is isRewardClaimed or its JourneyGiftAttr is stored. "Group gift" mode is a reading too: a rebuild for a claim that
// is still in flight leaves the claimed levels unexpanded (JourneyFlowCollector expands them after its delay).
// analyticsOne is a debug trace of which flow fed a rebuild (its argument names the consumer).
package app.banner.action

import android.util.Log
import androidx.room.util.performSuspending
import app.db.room.JourneyGiftAttrDao
import app.journey.state.JourneyLevelClaimed
import app.journey.state.JourneyState
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.JourneyGiftAttr
import com.renleria.puzzle.data.db.entity.JourneyLevelAttr
import kotlinx.coroutines.flow.MutableStateFlow
import melneTro.JourneyCache

/** The journey the page shows (JourneyCache.stageFlow): none, or the loaded journey's state. */
sealed class JourneyStageState
object NoJourneyStage : JourneyStageState()
class JourneyStage(val state: JourneyState) : JourneyStageState()

/** The player's place in the journey (JourneyCache.indexFlow): none, or the journey whose JourneyAttr holds it. */
sealed class JourneyIndexState
object NoJourneyIndex : JourneyIndexState()

/** Not a data class: every publish is a new value, so the index flow always emits it. */
class JourneyIndex(val journeyUuid: String) : JourneyIndexState() {
    /** The sort of the last finished level (0 before the first), read when the state is rebuilt. */
    val level: Int get() = JourneyCache.query(journeyUuid)?.currentLevel ?: 0
}

/** The level attrs by level uuid (a live view of JourneyCache.journeyLevelAttrs, copied under its lock). */
class JourneyLevelListState(private val attrs: MutableMap<String, JourneyLevelAttr>) {
    fun toMap(): Map<String, JourneyLevelAttr> = synchronized(attrs) { attrs.toMap() }
}

/** The journey gift attrs stored in this run (JourneyCache.giftAttrsFlow). */
open class JourneyGiftAttrListState(val attrs: List<JourneyGiftAttr>) {
    fun toMap(): Map<String, JourneyGiftAttr> = attrs.associateBy { it.uuid }
}

/** A group gift's attr list; an emission of it leaves the journey state as it is (nothing in the tree makes one). */
class GroupGiftAttrListState(attrs: List<JourneyGiftAttr>) : JourneyGiftAttrListState(attrs)

private val stageFlowHolder = MutableStateFlow<JourneyStageState>(NoJourneyStage)
private val indexFlowHolder = MutableStateFlow<JourneyIndexState>(NoJourneyIndex)
private val giftAttrsFlowHolder = MutableStateFlow(JourneyGiftAttrListState(emptyList()))

val JourneyCache.stageFlow: MutableStateFlow<JourneyStageState> get() = stageFlowHolder
val JourneyCache.indexFlow: MutableStateFlow<JourneyIndexState> get() = indexFlowHolder
val JourneyCache.giftAttrsFlow: MutableStateFlow<JourneyGiftAttrListState> get() = giftAttrsFlowHolder

/** The journey gift DAO (JigsawDb.journeyDao()). */
val JourneyCache.journeyGiftAttrDao: JourneyGiftAttrDao get() = JigsawDb.instance.journeyDao()

/** Stores [attrs] (insert or replace) and adds them to JourneyCache.giftAttrsFlow. */
suspend fun JourneyGiftAttrDao.insertAll(vararg attrs: JourneyGiftAttr) {
    performSuspending(__db, false, true) { connection ->
        attrs.forEach { insertAdapter.insert(connection, it) }
    }
    val flow = JourneyCache.giftAttrsFlow
    val uuids = attrs.map { it.uuid }.toSet()
    flow.value = JourneyGiftAttrListState(flow.value.attrs.filter { it.uuid !in uuids } + attrs)
}

/** Publishes [state] as the journey stage and its journey's index (JourneyLoader's holder writes come here). */
fun publishJourneyStage(state: JourneyState?) {
    JourneyCache.stageFlow.value = if (state != null) JourneyStage(state) else NoJourneyStage
    JourneyCache.indexFlow.value = if (state != null) JourneyIndex(state.uuid) else NoJourneyIndex
}

/** Debug trace of the flow consumer that fed a rebuild. */
@Suppress("UnusedReceiverParameter")
fun CollectionViewModel.analyticsOne(consumer: String) {
    Log.d("CollectionViewModel", consumer)
}

/** True for a claim still in flight: a claim event whose levels are known and whose gift attrs are not all stored yet. */
fun shouldUseGroupGiftMode(
    indexState: JourneyIndex,
    giftState: Any?,
    levelAttrs: Set<String>,
    giftAttrs: Map<String, JourneyGiftAttr>,
): Boolean {
    if (giftState !is JourneyLevelClaimed) return false
    val ids = giftState.claimLevelIds
    return ids.isNotEmpty() && ids.all { it in levelAttrs } && ids.any { it !in giftAttrs }
}

/** The stage's journey state with the index and the level flags of the attrs applied (flags are only ever raised). */
fun createNormalJourneyState(
    stageState: JourneyStage,
    indexState: JourneyIndex,
    giftState: Any?,
    levelAttrs: JourneyLevelListState,
    giftAttrs: JourneyGiftAttrListState,
): JourneyState = applyAttrs(stageState.state, indexState, levelAttrs.toMap(), giftAttrs.toMap(), emptySet())

/** As createNormalJourneyState, but the levels of the claim in flight stay unexpanded. */
fun createGroupGiftJourneyState(
    stageState: JourneyStage,
    groupIndexState: JourneyIndex,
    groupGiftState: Any?,
    levelAttrs: JourneyLevelListState,
    giftAttrs: JourneyGiftAttrListState,
): JourneyState {
    val claimed = (groupGiftState as? JourneyLevelClaimed)?.claimLevelIds?.toSet().orEmpty()
    return applyAttrs(stageState.state, groupIndexState, levelAttrs.toMap(), giftAttrs.toMap(), claimed)
}

private fun applyAttrs(
    state: JourneyState,
    indexState: JourneyIndex,
    levelAttrs: Map<String, JourneyLevelAttr>,
    giftAttrs: Map<String, JourneyGiftAttr>,
    keepUnexpanded: Set<String>,
): JourneyState {
    val level = indexState.level
    if (state.selectedIndex.intValue != level) {
        state.selectedIndex.intValue = level
    }
    state.levelStates.forEach { levelState ->
        val attr = levelAttrs[levelState.uuid]
        if (attr?.completed == true && !levelState.isClaimed.value) {
            levelState.isClaimed.value = true
        }
        val taken = attr?.isRewardClaimed == true || levelState.uuid in giftAttrs
        if (taken && levelState.uuid !in keepUnexpanded && !levelState.isExpanded.value) {
            levelState.isExpanded.value = true
        }
    }
    return state
}

/*
 * Keeps a Compose-observable JourneyState in step with JourneyCache and turns banner intents into
 * cache updates. Three collectors started at construction rebuild the state when the index, gift
 * or gift-attribute flow emits, picking the group-gift or normal builder. Intents start
 * JourneyLoader, move the selected level, or claim gifts by stamping claim times, storing them and
 * marking their levels completed. Without journey cache support, the screen state is a lock whose
 * count is five minus finished pictures.
 */
package app.banner.action

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.journey.state.JourneyGiftState
import app.journey.state.JourneyLevelClaimed
import app.journey.state.JourneyState
import app.journey2.JourneyPreferences
import app.marker.LoadResult
import app.marker.StateViewModel
import app.marker.Tagged
import app.model2.ClaimGiftList
import app.model2.LoadFunctionLock
import app.model2.LoadInitList
import app.model2.LoadingState
import app.model2.RefreshLevel
import melneTro.JourneyCache
import com.renleria.puzzle.data.db.entity.JourneyGiftAttr
import intent.BannerIntent
import jigsaw.res.PicProgressStats
import kotlinx.coroutines.launch

class CollectionViewModel : StateViewModel() {

    /**
     * Null until syncJourneyState finds both a JourneyStage and a JourneyIndex, and reset to null
     * whenever either is missing.
     */
    internal val journeyStateHolder = mutableStateOf<JourneyState?>(null)

    init {
        // Each collector passes its emission only as journeyStateHolderValue, so the emission is
        // used just to skip GroupGiftAttrListState; every other input comes from JourneyCache's
        // current values through the parameter defaults.
        viewModelScope.launch { JourneyCache.indexFlow.collect { value ->
            analyticsOne("Consumer.indexFlow")
            syncJourneyState(journeyStateHolderValue = value) } }
        viewModelScope.launch { JourneyCache.giftFlow.collect { it ->
            analyticsOne("Consumer.giftFlow")
            syncJourneyState(journeyStateHolderValue = it) } }
        viewModelScope.launch { JourneyCache.giftAttrsFlow.collect { it ->
            analyticsOne("Consumer.giftAttrsFlow")
            syncJourneyState(journeyStateHolderValue = it) } }
    }

    /**
     * For example, 2 finished pictures gives LoadFunctionLock(3).
     */
    override fun initialState(): Tagged =
        if (JourneyPreferences.isJourneyCacheSupported()) {
            LoadingState.loading
        } else {
            LoadFunctionLock(5 - PicProgressStats.finishedPicCount())
        }

    fun currentJourneyState(): JourneyState? = journeyStateHolder.value

    fun handleIntent(intent: BannerIntent) {
        when (intent) {
            is LoadInitList -> {
                loadJourney()
            }

            is RefreshLevel -> {
                val index = intent.level
                // Does nothing while no journey state exists; the inequality check avoids writing
                // an unchanged value to the Compose state.
                currentJourneyState()?.let {
                    if (it.selectedIndex.intValue != index) {
                        it.selectedIndex.intValue = index
                    }
                }
            }

            is ClaimGiftList -> {
                val state = currentJourneyState()
                // A missing state counts as index 0, so claims are ignored until a level above 0
                // is selected.
                if ((state?.selectedIndex?.intValue ?: 0) > 0) {
                    val gifts = intent.list.filterIsInstance<JourneyGiftState>()
                    // Three gifts are stamped now, now+10 and now+20 ms, and the stamped amount
                    // doubles as claimTime.
                    gifts.forEachIndexed { idx, gift ->
                        // Offset each gift by 10 ms so the claim order is preserved
                        gift.amount.longValue =
                            System.currentTimeMillis() + 10L * idx
                        val attr = JourneyGiftAttr(
                            uuid = gift.uuid,
                            giftName = gift.giftName,
                            giftImageUrl = gift.giftImageUrl,
                            claimTime = gift.amount.longValue,
                            modifyTime = System.currentTimeMillis(),
                        )
                        // Each insert runs in its own coroutine on JourneyCache.scope, so the
                        // database writes finish after this method returns.
                        JourneyCache.scope.launch {
                            JourneyCache.journeyGiftAttrDao.insertAll(attr)
                        }
                    }
                    val claimed = gifts.map { it.uuid }
                    // Only the lookup is held under the lock on journeyLevelAttrs; uuids with no
                    // level entry are skipped.
                    claimed.forEach { uuid ->
                        synchronized(JourneyCache.journeyLevelAttrs) { JourneyCache.journeyLevelAttrs[uuid] }
                            ?.let { JourneyCache.markLevelCompleted(it, true) }
                    }
                    // Emitted after the level marks, so this ViewModel's giftFlow collector
                    // rebuilds the state from the updated attributes.
                    JourneyCache.giftFlow.tryEmit(JourneyLevelClaimed(ArrayList(claimed)))
                }
            }
        }
    }

    private fun syncJourneyState(
        stageFlowValue: JourneyStageState = JourneyCache.stageFlow.value,
        indexFlowValue: JourneyIndexState= JourneyCache.indexFlow.value,
        giftFlowValue: Any? = null,
        levelFlowValue: JourneyLevelListState = JourneyLevelListState(JourneyCache.journeyLevelAttrs),
        giftAttrsFlowValue: JourneyGiftAttrListState = JourneyCache.giftAttrsFlow.value,
        journeyStateHolderValue: Any? = null,
    ) {
        // Such emissions leave the current state as it is rather than clearing it.
        if (journeyStateHolderValue is GroupGiftAttrListState) {
            return
        }

        val stageState = stageFlowValue
        if (stageState !is JourneyStage) {
            journeyStateHolder.value = null
            return
        }

        val indexState = indexFlowValue
        if (indexState !is JourneyIndex) {
            journeyStateHolder.value = null
            return
        }

        val giftState = giftFlowValue

        // The decision sees only level uuids and the gift attributes as a map, while the chosen
        // builder gets the full wrappers.
        val preferGroupMode = shouldUseGroupGiftMode(
            indexState = indexState,
            giftState = giftState,
            levelAttrs = levelFlowValue.toMap().keys,
            giftAttrs = giftAttrsFlowValue.toMap(),
        )
        val state = if (preferGroupMode) {
            createGroupGiftJourneyState(
                stageState = stageState,
                groupIndexState = indexState,
                groupGiftState = giftState,
                levelAttrs = levelFlowValue,
                giftAttrs = giftAttrsFlowValue,
            )
        } else {
            createNormalJourneyState(
                stageState = stageState,
                indexState = indexState,
                giftState = giftState,
                levelAttrs = levelFlowValue,
                giftAttrs = giftAttrsFlowValue,
            )
        }

        journeyStateHolder.value = state
    }

    private fun loadJourney() {
        if (!JourneyPreferences.isJourneyCacheSupported()) {
            // Recomputed on every LoadInitList, so the lock count drops as more pictures finish.
            val pics = 5 - PicProgressStats.finishedPicCount()
            setState(LoadFunctionLock(pics))
            return
        }

        // Prevents a second JourneyLoader while one is running; repeated LoadInitList intents do
        // nothing until state leaves Loading.
        if (state != LoadResult.Loading) {
            state = LoadResult.Loading
            viewModelScope.launch { JourneyLoader(this@CollectionViewModel).load() }
        }
    }
}

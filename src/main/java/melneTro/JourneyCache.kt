/*
 * An in-memory cache of puzzle, journey-level and journey rows, kept in front of JigsawDb. Each
 * write method first updates a map under a lock on that map, so readers see the change at once. It
 * then launches the database insert on scope, so this object's background inserts never run in
 * parallel with each other. Paging queries skip the maps, read the DAOs directly and turn the rows
 * into state objects. The first progress detail is loaded lazily through ensureDetail, and the
 * shared flows are created only on first access.
 */
package melneTro

import com.renleria.puzzle.bean.CollectionBean
import com.renleria.puzzle.bean.JourneyLevelBean
import com.renleria.puzzle.data.db.JigsawDb
import com.renleria.puzzle.data.db.entity.CollectionAttr
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.db.entity.JourneyLevelAttr
import com.renleria.puzzle.data.model.JigsawDetail
import app.journey.state.ProgressMapper
import com.renleria.puzzle.data.model.ProgressDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.journey.state.CollectionItemState
import app.journey.state.JourneyGiftState
import app.journey.state.JigsawDetailState
import androidx.room.util.performSuspending
import app.callbacks.DaoCallback
import com.renleria.puzzle.data.db.entity.JourneyAttr

object JourneyCache {
    @Volatile
    var loading: Boolean = false
    /**
     * Set by loadDetail from the first mapped progress row, and left unchanged when the query
     * returns no rows.
     */
    var detail: JigsawDetail? = null
    val jigsawAttrs = mutableMapOf<String, JigsawAttr>()
    /**
     * Within this object only containsLevel reads this map, and it looks only at the keys.
     */
    val journeyLevelKeys = mutableMapOf<String, Any>()
    val collectionAttrs = mutableMapOf<String, Any>()
    val journeyLevelAttrs = mutableMapOf<String, JourneyLevelAttr>()

    // Runs at most one task at a time on the IO dispatcher
    val scope = CoroutineScope(Dispatchers.IO.limitedParallelism(1))

    /**
     * Starts true so that the first ensureDetail call loads the detail. It is cleared even when no
     * row was found, so an empty table is not queried again.
     */
    private var detailLoading = true

    val journeyFlow by lazy { MutableSharedFlow<JigsawDetailState>() }
    val collectionFlow by lazy { MutableSharedFlow<Unit>() }
    /**
     * The buffer of 16 lets up to 16 values queue for slow subscribers before emit suspends or
     * tryEmit fails. The flows without a buffer suspend emit until every subscriber has taken the
     * value.
     */
    val giftFlow by lazy { MutableSharedFlow<Any>(extraBufferCapacity = 16) }
    val levelFlow by lazy { MutableSharedFlow<Unit>() }

    /**
     * getOrPut runs under the lock, so concurrent callers asking for the same uuid receive the
     * same instance. A newly created attr is cached but not persisted.
     */
    fun getOrCreateJigsawAttr(uuid: String): JigsawAttr =
        synchronized(jigsawAttrs) {
            jigsawAttrs.getOrPut(uuid) {
                JigsawAttr(uuid)
            }
        }

    fun cacheJigsawAttr(attr: JigsawAttr) {
        synchronized(jigsawAttrs) {
            jigsawAttrs[attr.uuid] = attr
        }
        scope.launch {
            JigsawDb.instance.jigsawDao().insert(arrayOf(attr))
        }
    }

    fun containsLevel(uuid: String): Boolean {
        return synchronized(journeyLevelKeys) { journeyLevelKeys.containsKey(uuid) }
    }

    suspend fun loadDetail() {
        // When no rows come back, the earlier detail stays as it was.
        JigsawDb.instance.journeyLevelDao().queryProgress(1, 0, false).let {
            if (it.isNotEmpty()) {
                detail = ProgressMapper.buildProgressDetails(it)[0]
            }
        }
        detailLoading = false
    }

    suspend fun queryProgressDetails(page: Int, limit: Int, completed: Boolean): List<ProgressDetail> {
        return ProgressMapper.buildProgressDetails(JigsawDb.instance.journeyLevelDao().queryProgress(page, limit, completed))
    }

    suspend fun loadCollections(page: Int, skip: Int): List<CollectionItemState> {
        val list = JigsawDb.instance.journeyGiftDao().queryAll(page, skip)
        return list.map {
            var bean: CollectionBean? = null
            // If jsonText is null or fails to parse, bean stays null and falls back to a default
            // CollectionBean, so every row still produces exactly one item.
            try {
                it.jsonText?.let { json ->
                    bean = CollectionAttr.gson.fromJson(json, CollectionBean::class.java)
                }
            } catch (_: Throwable) { /* 忽略 */ }

            if (bean == null) {
                bean = CollectionBean()
            }
            CollectionItemState(
                uuid = it.uuid,
                bean = bean!!,
                isClaimed = it.unlock
            )
        }
    }

    suspend fun loadJourneyGifts(limit: Int, offset: Int): List<JourneyGiftState> {
        val list = JigsawDb.instance.journeyDao().queryAll(limit, offset)
        return list.map {
            // The row's claimTime is copied into amount after construction.
            JourneyGiftState(it.uuid, it.giftName, it.giftImageUrl).apply {
                amount.longValue = it.claimTime
            }
        }
    }


    fun cacheLevel(journeyUid: String, bean: JourneyLevelBean) {
        synchronized(journeyLevelAttrs) {
            // An already cached level returns early, so a level that is completed or has a claimed
            // reward is never reset. A new level starts with false, false, 0L and the current
            // time.
            if (journeyLevelAttrs.containsKey(bean.uuid)) {
                return
            }
        }
        JourneyLevelAttr(
            bean.uuid,
            journeyUid,
            false,
            false,
            0L,
            System.currentTimeMillis()
        ).also {
            synchronized(journeyLevelAttrs) {
                journeyLevelAttrs[it.uuid] = it
            }
            scope.launch {
                JigsawDb.instance.collectionDao().insert(it)
            }
        }
    }

    /**
     * A null rewardClaimed leaves the existing flag as it is. The passed object is changed in
     * place, re-cached under its uuid and saved again.
     */
    fun markLevelCompleted(data: JourneyLevelAttr, rewardClaimed: Boolean?) {
        if (rewardClaimed != null) {
            data.isRewardClaimed = rewardClaimed
        }
        data.completed = true
        synchronized(journeyLevelAttrs) {
            journeyLevelAttrs[data.uuid] = data
        }
        scope.launch {
            JigsawDb.instance.collectionDao().insert(data)
        }
    }

    suspend fun ensureDetail(): JigsawDetail? {
        if (detailLoading) {
            // Only the first call, or any call before loadDetail has finished, reaches the
            // database. Later calls return the cached detail without a query.
            withContext(Dispatchers.IO) {
                loadDetail()
            }
        }
        return detail
    }

    // Members JourneyPuzzleGame (the journey level's presenter) reads as JourneyRepository.

    /** Level-finished events (app.journey.state.JourneyLevelFinished) for the journey map. */
    val eventBus by lazy { MutableSharedFlow<Any>(extraBufferCapacity = 16) }

    /** The cached JourneyAttr row of [journeyUid]: collectionAttrs holds the journey attrs by uuid (JourneyAttrSync). */
    fun query(journeyUid: String): JourneyAttr? =
        synchronized(collectionAttrs) { collectionAttrs[journeyUid] as? JourneyAttr }

    /** Caches [attr] and saves it in the background (the JourneyAttr insert, DaoCallback case 22). */
    fun updateJourney(attr: JourneyAttr) {
        synchronized(collectionAttrs) {
            collectionAttrs[attr.uuid] = attr
        }
        scope.launch {
            val dao = JigsawDb.instance.progressDao()
            // Runs the callback as a write, with isReadOnly false, inside a transaction, on the
            // single-task scope.
            performSuspending(dao.__db, false, true, DaoCallback(22, dao, arrayOf(attr)))
        }
    }

    /** Saves a puzzle's progress row. */
    suspend fun saveAttr(attr: JigsawAttr) {
        // This insert runs in the caller's coroutine rather than on scope, and jigsawAttrs is not
        // updated.
        JigsawDb.instance.jigsawDao().insert(arrayOf(attr))
    }
}

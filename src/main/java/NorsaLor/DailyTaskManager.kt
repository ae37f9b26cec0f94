/*
 * Keeps the app's daily task state in a key-value store: the tasks offered today, the day's reward
 * type, and the claimed and finished flags. todayTime is the hub. The flag, reward-type and
 * task-list getters all check it with isToday. Reading it when the saved stamp is not from today
 * clears the day's flags, so a new day starts fresh. todayTasks restores or picks the day's tasks,
 * stamps the day and saves their titles through joinTaskIds, and parseTaskIds turns saved titles
 * back into tasks. An in-memory list, a cached time and a cached reward type sit in front of the
 * store.
 */
package NorsaLor

import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import com.moloco.sdk.internal.publisher.isToday
import app.debug.DebugSettings
import app.coroutines.AppInitTask
import app.telephony.NetworkTypeController
import kotlin.random.Random
import rewards.RewardType
import app.storage.KeyValueStore
import QuataNix.DailyTask

object DailyTaskManager {

    /**
     * The TODAY_* keys hold per-day state that todayTime resets once the stored stamp is no longer
     * today. CLAIMED_COUNT_KEY is never reset here, so the claimed count runs across days.
     */
    private const val TODAY_UPDATE_TIME_KEY = "daily_task_today_time"

    private const val TODAY_REWARD_TYPE_KEY = "daily_task_today_reward_type"

    private const val TODAY_CLAIMED_KEY = "daily_task_today_claimed"

    private const val TODAY_FINISHED_KEY = "daily_task_today_finished"

    private const val TODAY_TASK_LIST_KEY = "daily_task_today_task_list"
    private const val TODAY_TASK_TIPS_SHOWED_KEY = "daily_task_today_task_tips_showed"
    private const val TODAY_TASK_FINISHED_SHOWED_KEY = "daily_task_today_task_finished_showed"

    private const val CLAIMED_COUNT_KEY = "daily_task_claimed_count"

    private val prefsHolder = lazy(AppInitTask(10))
    private val allTasksHolder = lazy(AppInitTask(11))

    /** Every daily task, loaded on first use (the daily-task debug list reads it). */
    val tasksLazy get() = allTasksHolder
    /**
     * In-memory copy of today's picks. Getters hand out toList copies, so callers cannot change
     * it.
     */
    private val todayTaskCache: ArrayList<DailyTask> = ArrayList()

    /**
     * -1 means the stamp has not yet been read from prefs. 0 means no day is stamped.
     */
    private var cachedTodayTime: Long = -1

    /**
     * Delegated to NetworkTypeController with the store, CLAIMED_COUNT_KEY and default 0. It is
     * read and written only through claimedCount.
     */
    private var _claimedCount: Int by NetworkTypeController(prefs, CLAIMED_COUNT_KEY, 0)

    private var cachedRewardType: RewardType? = null

    val prefs: KeyValueStore
        get() = prefsHolder.value as KeyValueStore

    /**
     * On a stamped day, uses the cached value or the saved key ("tips" gives Tips, any other
     * non-empty key gives Gems), and draws a new one only if neither exists. On an unstamped day
     * it draws and saves a new type on every read.
     */
    val todayRewardType: RewardType
        get() = if (isToday(todayTime)) {
            cachedRewardType ?: prefs.getString(TODAY_REWARD_TYPE_KEY, null)?.takeIf { it.isNotEmpty() }?.let {
                if (it == "tips") {
                    RewardType.Tips
                } else {
                    RewardType.Gems
                }
            } ?: run {
                // nextInt(10) yields 0..9, and even values pick Tips, so each type has five of the
                // ten values; 4 gives Tips, 7 gives Gems.
                val random = Random.nextInt(10)
                val rewardType =
                    if (random % 2 == 0) RewardType.Tips else RewardType.Gems
                prefs.putString(TODAY_REWARD_TYPE_KEY, rewardType.key)
                rewardType
            }
        } else {
            val random = Random.nextInt(10)
            val rewardType = if (random % 2 == 0) RewardType.Tips else RewardType.Gems
            prefs.putString(TODAY_REWARD_TYPE_KEY, rewardType.key)
            rewardType
        }.apply {
            cachedRewardType = this
        }

    /**
     * 今日是否已领取
     */
    val isTodayClaimed
        get() = if (isToday(todayTime)) prefs.getBoolean(TODAY_CLAIMED_KEY, false) else false
    val isTodayFinished
        get() = if (isToday(todayTime)) prefs.getBoolean(TODAY_FINISHED_KEY, false) else false

    // Call forms of prefs / isTodayClaimed / isTodayFinished and the public claimed count, as
    // DailyTaskActionHandler and StateUpdateLambda spell them.
    @JvmName("prefsStore")
    fun getPrefs() = prefs
    @JvmName("todayClaimed")
    fun isTodayClaimed() = isTodayClaimed
    @JvmName("todayFinished")
    fun isTodayFinished() = isTodayFinished
    var claimedCount: Int
        get() = _claimedCount
        set(value) { _claimedCount = value }

    val todayTime: Long
        get() {
            // Loads the saved stamp only once; later reads use the cached field.
            if (cachedTodayTime == -1L) cachedTodayTime = prefs.getLong(TODAY_UPDATE_TIME_KEY, 0)
            if (!isToday(cachedTodayTime)) {
                // The stale stamp and reward type are cleared only when a stamp existed. The four
                // flags are reset on every read while the day is unstamped.
                if (cachedTodayTime > 0) {
                    cachedTodayTime = 0
                    prefs.putLong(TODAY_UPDATE_TIME_KEY, 0)
                    cachedRewardType = null
                    prefs.putString(TODAY_REWARD_TYPE_KEY, "")

                }
                prefs.putBoolean(TODAY_TASK_TIPS_SHOWED_KEY, false)
                prefs.putBoolean(TODAY_CLAIMED_KEY, false)
                prefs.putBoolean(TODAY_FINISHED_KEY, false)
                prefs.putBoolean(TODAY_TASK_FINISHED_SHOWED_KEY, false)
            }
            return cachedTodayTime
        }

    @Suppress("UNCHECKED_CAST")
    fun parseTaskIds(ids: String): ArrayList<DailyTask> = ArrayList<DailyTask>().apply {
        ids.split(",").forEach { stageName ->
            (allTasksHolder.value as List<DailyTask>).forEach { if (it.title == stageName) add(it) }
        }
    }

    fun joinTaskIds(list: List<DailyTask>): String = run {
        // Joins titles with commas and no trailing separator; tasks titled A, B, C give "A,B,C".
        var sb = ""
        list.forEach {
            if (sb.length > 0) {
                sb += ",${it.title}"
            } else {
                sb = it.title
            }
        }
        sb
    }

    @Suppress("UNCHECKED_CAST")
    val todayTasks: List<DailyTask>
        get() {
            // The debug path takes tasks from the debug title list on every read. It stamps today
            // if needed but never saves the list.
            return if (DebugSettings.dailyTaskDebug == true) {
                if (!isToday(todayTime)) {
                    cachedTodayTime = System.currentTimeMillis()
                    prefs.putLong(TODAY_UPDATE_TIME_KEY, cachedTodayTime)
                }
                parseTaskIds(DebugSettings.dailyTaskNames ?: "").apply {
                    this@DailyTaskManager.todayTaskCache.clear()
                    this@DailyTaskManager.todayTaskCache.addAll(this)
                }.toList()
            } else {
                if (isToday(todayTime)) {
                    // Order of lookup: memory cache, then the saved titles, then a fresh random
                    // pick below.
                    if (todayTaskCache.isNotEmpty()) return todayTaskCache.toList()
                    val savedIds = prefs.getString(TODAY_TASK_LIST_KEY, null)
                    (if (!savedIds.isNullOrEmpty()) parseTaskIds(savedIds) else emptyList()).apply {
                        if (this@apply.isNotEmpty()) {
                            this@DailyTaskManager.todayTaskCache.clear()
                            this@DailyTaskManager.todayTaskCache.addAll(this)
                            return this@DailyTaskManager.todayTaskCache.toList()
                        }
                    }
                }

                // Pick up to three random tasks whose requirements are met, at most one per category
                val existsMap = mutableMapOf<String, Int>()
                val cacheList = (allTasksHolder.value as List<DailyTask>).toMutableList()
                val retList = ArrayList<DailyTask>()
                // A chosen task stays in cacheList, so drawing it again hits the kind check and
                // removes it. The loop ends with three tasks or an empty pool, so fewer than three
                // may come back.
                while (cacheList.isNotEmpty() && retList.size < 3) {
                    val i = Random.nextInt(cacheList.size)
                    val task = cacheList[i]
                    val rules = task.rewards
                    val rule = task.kind
                    // Tasks with any unmet reward requirement are dropped for the rest of this
                    // pick.
                    if (rules.any { !it.isMet() }) {
                        cacheList.remove(task)
                        continue
                    }
                    if (existsMap.containsKey(rule.name)) {
                        cacheList.remove(task)
                        continue
                    }
                    existsMap[rule.name] = i
                    retList.add(task)
                }
                retList.size
                todayTaskCache.clear()
                todayTaskCache.addAll(retList)
                // Stamping the time here makes later reads today return the saved list instead of
                // picking again.
                cachedTodayTime = System.currentTimeMillis()
                prefs.putLong(TODAY_UPDATE_TIME_KEY, cachedTodayTime)
                prefs.putString(TODAY_TASK_LIST_KEY, joinTaskIds(retList))

                todayTaskCache.toList()
            }
        }

}

/*
 * Keeps puzzle-play statistics in one KeyValueStore: lifetime totals, counts for the current day,
 * per-index counters, the first four clicked picture ids and guide flags. Clicks, opens and
 * completions each use the same day-scoped scheme. A stored first-of-day timestamp is paired with
 * a count for that day. The timestamp getter zeroes the count whenever the timestamp fails
 * isToday. Each record function stamps the current time on the first event of a new day. In-memory
 * caches use -1 to mean not yet loaded, so each stored value is read at most once until a reset
 * replaces it.
 */
package jigsaw.res

import app.analytics2.AnalysisBehavior
import app.analytics2.AnalyticsFacade
import app.events.GiftFontSizes
import app.journey.state.AttrType
import app.journey2.JourneyPreferences
import app.rules.ConditionType
import app.storage.KeyValueStore
import app.storage.PreferenceDelegate
import app.telephony.NetworkTypeController
import app.tracking.JourneyAttributeTracker
import com.facebook.applinks.i1iL1ILlll1lL_2
import com.google.firebase.messaging.IliiL1LliI1i
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import com.renleria.puzzle.data.model.JigsawDetail
import com.moloco.sdk.internal.publisher.isToday

object PicProgressStats {
    // The missing initializer (IndexedInitializer(14)) only showed that it yields this store;
    // the default store is used.
    private val storeLazy = lazy { KeyValueStore() }
    /**
     * The property delegates below receive this store while the object initializes, so the lazy
     * value is created as soon as the object is first used.
     */
    val store: KeyValueStore get() = storeLazy.value

    /**
     * Lifetime click total, delegated to NetworkTypeController under "game_pic_click" with default
     * 0. recordPicClick raises it on every call, and nothing in this object lowers it.
     */
    var _clickPicCount: Int by NetworkTypeController(store, "game_pic_click", 0)
    /**
     * -1 means not yet read from the store. 0 means no click time is recorded for today.
     */
    private var firstClickTimeCache = -1L
    private var clickCountCache = -1
    /**
     * Calls todayFirstPicClickTime first, so a stale day forces 0 before the cached or stored
     * count is consulted. Example: the first click today was at 09:00 and one click is stored, so
     * this returns 1.
     */
    fun todayPicClickCount(): Int {
        if (!isToday(todayFirstPicClickTime())) {
            clickCountCache = 0
        } else {
            if (clickCountCache == -1) {
                clickCountCache = store.getInt("today_pic_click_count", 0)
            }
        }
        return clickCountCache
    }

    /**
     * Loads the timestamp once. If it fails isToday, a positive value is cleared to 0 and the
     * day's count is rewritten as 0. A stored 0 also fails the check, so on a day without clicks
     * every call writes the zero count again.
     */
    fun todayFirstPicClickTime(): Long {
        if (firstClickTimeCache == -1L) {
            firstClickTimeCache = store.getLong("today_first_pic_click_time", 0)
        }
        if (!isToday(firstClickTimeCache)) {
            if (firstClickTimeCache > 0) {
                firstClickTimeCache = 0
                store.putLong("today_first_pic_click_time", 0)
            }
            clickCountCache = 0
            store.putInt("today_pic_click_count", 0)
        }
        return firstClickTimeCache
    }

    /**
     * Raises the lifetime total and the first-four counter, then updates the daily pair. The daily
     * step goes through todayFirstPicClickTime, so a stale day is reset before the new-day check.
     */
    fun recordPicClick(detail: JigsawDetail) {
        _clickPicCount += 1
        // 前4张图片只计算未记录过的图片
        if (first4PicCount() < 4 &&
            firstPic1Id != detail.uuid &&
            firstPic2Id != detail.uuid &&
            fistPic3Id != detail.uuid &&
            firstPic4Id != detail.uuid
        ) {
            // Raises the counter only while it is below 4 and the uuid matches none of the four
            // stored ids. Example: the count is 2 and the uuid equals firstPic1Id, so the counter
            // stays at 2.
            _first4Pic = first4PicCount() + 1
        }
        // First click of a new day: the time is stamped now and the count starts at 1. The return
        // skips the increment below, which would otherwise make it 2.
        if (!isToday(todayFirstPicClickTime())) {
            firstClickTimeCache = System.currentTimeMillis()
            store.putLong("today_first_pic_click_time", firstClickTimeCache)
            clickCountCache = 1
            store.putInt("today_pic_click_count", 1)
            return
        }
        // Same-day click: the cached or stored count plus one is written back.
        clickCountCache = todayPicClickCount() + 1
        store.putInt("today_pic_click_count", clickCountCache)
    }


    // region 统计游戏点击的图片
    var _playPicCount: Int by NetworkTypeController(store, "game_pic_opened", 0)

    private var firstOpenTimeCache = -1L
    /**
     * Same sentinel as the click cache: -1 means not yet loaded.
     */
    var playCountCache = -1
    /**
     * Mirrors todayPicClickCount, but takes its day from the opened-time timestamp.
     */
    fun todayPicPlayCount(): Int {
        if (!isToday(todayFirstPicOpenedTime())) {
            playCountCache = 0
        } else {
            if (playCountCache == -1) {
                playCountCache = store.getInt("today_pic_play_count", 0)
            }
        }
        return playCountCache
    }

    /**
     * 今天首次打开图片的时间
     */
    fun todayFirstPicOpenedTime(): Long {
        if (firstOpenTimeCache == -1L) {
            firstOpenTimeCache = store.getLong("today_first_pic_opened_time", 0L)
        }
        // A stale opened time also zeroes the placed-piece count for today, because
        // todayPlacedPieceCount checks this same timestamp.
        if (!isToday(firstOpenTimeCache)) {
            if (firstOpenTimeCache > 0L) {
                firstOpenTimeCache = 0L
                store.putLong("today_first_pic_opened_time", 0L)
            }
            playCountCache = 0
            store.putInt("today_pic_play_count", 0)
            placedPieceCountCache = 0
            store.putInt("today_placed_piece_count", 0)
        }
        return firstOpenTimeCache
    }

    fun playPicCount(): Int {
        return _playPicCount
    }

    @JvmStatic
    fun recordPicOpen(pieceIndex: Int) {
        // The lifetime open total goes up before the day check. JourneyAttributeTracker is told
        // about the open before the daily counters change.
        _playPicCount = playPicCount() + 1
        JourneyAttributeTracker.track(ConditionType.OpenPic)
        // A new day stamps the current time and restarts the count at 1. Otherwise the count for
        // today is increased by one.
        if (!isToday(todayFirstPicOpenedTime())) {
            firstOpenTimeCache = System.currentTimeMillis()
            store.putLong("today_first_pic_opened_time", firstOpenTimeCache)
            playCountCache = 1
            store.putInt("today_pic_play_count", 1)
        } else {
            playCountCache = todayPicPlayCount() + 1
            store.putInt("today_pic_play_count", playCountCache)
        }
        // Per-index open count that never resets by day. Example: pieceIndex 3 moves
        // "pic_open_piece_3" from 4 to 5.
        val openPiecePrefKey = "pic_open_piece_$pieceIndex"
        val count = store.getInt(openPiecePrefKey, 0) + 1
        store.putInt(openPiecePrefKey, count)
    }

    // endregion

    // region 统计首次点击的图片id
    var firstPic1Id: String? by IliiL1LliI1i(store, "pic_click_first_1_id", null)
    var firstPic2Id: String? by IliiL1LliI1i(store, "pic_click_first_2_id", null)
    var fistPic3Id: String? by IliiL1LliI1i(store, "pic_click_first_3_id", null)
    var firstPic4Id: String? by IliiL1LliI1i(store, "pic_click_first_4_id", null)
    // endregion

    // region 统计前4张图片的点击次数
    private var _first4Pic: Int by NetworkTypeController(store, "pic_click_first_4_count", 0)
    fun first4PicCount(): Int {
        return _first4Pic
    }
    // endregion

    // region 统计引导是否使用
    /**
     * 首次底部拖动完成碎片
     */
    var firstBottomPieceDrag: Boolean by PreferenceDelegate(store, "picture_piece_drag_bottom", false)

    /**
     * 首次布局中拖动完成碎片
     */
    var firstLayoutPieceDrag: Boolean by PreferenceDelegate(store, "picture_piece_drag_layout", false)

    var guideEnabledCache: Boolean? = null
    /**
     * Reads "game_guide_enable" (default true) only when the cache is empty. If
     * firstBottomPieceDrag is already set, a true value is turned off both in the cache and in the
     * store. After that the cached value is returned, so a later change to the store or to the
     * drag flag is not seen.
     */
    fun isGameGuideEnabled(): Boolean {
        if (guideEnabledCache == null) {
            guideEnabledCache = store.getBoolean("game_guide_enable", true)
            if (firstBottomPieceDrag) {
                if (guideEnabledCache == true) {
                    guideEnabledCache = false
                    store.putBoolean("game_guide_enable", false)
                }
                // Returns false even when the cache was already false, because the bottom drag has
                // been done.
                return false
            } else {
                return guideEnabledCache ?: false
            }
        }
        return guideEnabledCache ?: false
    }
    // endregion

    // region 首次放置或者合并碎片

    /**
     * 游戏中 首次放置或者合并碎片
     */
    var firstPlaceOrJoinPiece: Boolean by PreferenceDelegate(store, "pic_first_piece", false)

    var secondPlaceOrJoinPiece: Boolean by PreferenceDelegate(store, "pic_second_piece", false)
    // endregion

    // region 放置和搭建碎片的计数
    /**
     * 游戏中 放置或者搭建碎片的次数
     */
    private var _placedPieceCount: Long by i1iL1ILlll1lL_2(store, "placed_piece_count")

    /**
     * Daily placed-piece count. It shares the opened-time day boundary, and
     * todayFirstPicOpenedTime resets it.
     */
    var placedPieceCountCache = -1
    /**
     * Returns 0 when the opened time is not today. Otherwise it returns the cached value or, if
     * the cache is -1, the stored value.
     */
    fun todayPlacedPieceCount(): Int {
        if (!isToday(todayFirstPicOpenedTime())) {
            placedPieceCountCache = 0
        } else {
            if (placedPieceCountCache == -1) {
                placedPieceCountCache = store.getInt("today_placed_piece_count", 0)
            }
        }
        return placedPieceCountCache
    }
    // endregion

    // region 统计图片完成数量
    private var _finishedPicCount: Int by NetworkTypeController(store, "game_finished_pic_count", 0)

    fun finishedPicCount(): Int {
        return _finishedPicCount
    }

    private var firstFinishTimeCache = -1L
    private var finishCountCache = -1
    /**
     * Same pattern as the click and open counts, keyed to the first-finish timestamp.
     */
    fun todayPicFinishedCount(): Int {
        if (!isToday(todayFirstPicFinishedTime())) {
            finishCountCache = 0
        } else {
            if (finishCountCache == -1) {
                finishCountCache = store.getInt("today_pic_finished_count", 0)
            }
        }
        return finishCountCache
    }

    /**
     * A stale finish timestamp clears the stored time when positive and zeroes the finish count
     * for today.
     */
    fun todayFirstPicFinishedTime(): Long {
        if (firstFinishTimeCache == -1L) {
            firstFinishTimeCache = store.getLong("today_first_pic_finished_time", 0L)
        }
        if (!isToday(firstFinishTimeCache)) {
            if (firstFinishTimeCache > 0L) {
                firstFinishTimeCache = 0L
                store.putLong("today_first_pic_finished_time", 0L)
            }
            finishCountCache = 0
            store.putInt("today_pic_finished_count", 0)
        }
        return firstFinishTimeCache
    }

    /**
     * Lifetime completions for one index, written by recordPieceCompleted. Returns 0 for an index
     * never completed.
     */
    fun finishedPieceCount(pieceIndex: Int): Int {
        val prefKey = "pic_finished_piece_$pieceIndex"
        return store.getInt(prefKey, 0)
    }

    /**
     * Reads the count first. If the finish day is stale, the key is overwritten with 0 and 0 is
     * returned instead of the old value.
     */
    fun todayFinishedPieceCount(pieceIndex: Int): Int {
        val prefKey = "pic_today_finished_piece_${pieceIndex}"
        val count = store.getInt(prefKey, 0)
        if (!isToday(todayFirstPicFinishedTime())) {
            store.putInt(prefKey, 0)
            return 0
        }
        return count
    }

    @JvmStatic
    fun recordPieceCompleted(pieceIndex: Int, original: AttrType) {
        _finishedPicCount = finishedPicCount() + 1
        val picFinishedPiecePrefKey = "pic_finished_piece_$pieceIndex"
        val count = store.getInt(picFinishedPiecePrefKey, 0) + 1
        store.putInt(picFinishedPiecePrefKey, count)
        val newDay = !isToday(todayFirstPicFinishedTime())
        if (newDay) {
            firstFinishTimeCache = System.currentTimeMillis()
            store.putLong("today_first_pic_finished_time", firstFinishTimeCache)
            finishCountCache = 1
            store.putInt("today_pic_finished_count", 1)
        } else {
            finishCountCache = todayPicFinishedCount() + 1
            store.putInt("today_pic_finished_count", finishCountCache)
        }
        val todayFinishedPiecePrefKey = "pic_today_finished_piece_$pieceIndex"
        // The check result from before the first-finish time was set above is reused. If it
        // failed, the per-index daily count restarts at 1 rather than adding to the old value.
        val todayCount =
            if (newDay) 1 else store.getInt(todayFinishedPiecePrefKey, 0) + 1
        store.putInt(todayFinishedPiecePrefKey, todayCount)

        // Only completions whose origin is AttrType.Daily raise the daily count and stamp the time
        // that todayDailyFinishedCount checks.
        if (original == AttrType.Daily) {
            _dailyFinishedCount += 1
            _dailyFinishedTime = System.currentTimeMillis()
        }

        JourneyAttributeTracker.track(ConditionType.CompletePic)

        // Reads the total after the increment above, so the first completion ever yields 1.
        val finishedPicCount = PicProgressStats.finishedPicCount()
        // The else-if means at most one of these two events fires per call. At 3 with the day-1
        // flag off, nothing fires here, because the 72h branch needs exactly 8.
        if (finishedPicCount == 3 && GiftFontSizes.day1CompletionEnabled) {
            // 活动开始24小时内完成3前
            AnalyticsFacade.logAnalysisWithoutBundle(
                name = "activity_24h_completion_3pic",
                behavior = AnalysisBehavior.AppLifecycle
            )
        } else if (finishedPicCount == 8 && GiftFontSizes.completion72hEnabled) {
            // 活动开始72小时内完成8张
            AnalyticsFacade.logAnalysisWithoutBundle(
                name = "activity_72h_completion_8pic",
                behavior = AnalysisBehavior.AppLifecycle
            )
        }

        // Runs independently of the block above. At 3 with the flag on, both
        // "activity_24h_completion_3pic" and "day1_completion_3pic" are logged. Totals 6, 8, 9 and
        // 11 or more log nothing here.
        if (GiftFontSizes.day1CompletionEnabled) {
            when (finishedPicCount) {
                1 -> {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        name = "day1_completion_1pic",
                        behavior = AnalysisBehavior.AppLifecycle
                    )
                }

                2 -> {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        name = "day1_completion_2pic",
                        behavior = AnalysisBehavior.AppLifecycle
                    )
                }

                3 -> {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        name = "day1_completion_3pic",
                        behavior = AnalysisBehavior.AppLifecycle
                    )
                }

                4 -> {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        name = "day1_completion_4pic",
                        behavior = AnalysisBehavior.AppLifecycle
                    )
                }

                5 -> {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        name = "day1_completion_5pic",
                        behavior = AnalysisBehavior.AppLifecycle
                    )
                }

                7 -> {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        name = "day1_completion_7pic",
                        behavior = AnalysisBehavior.AppLifecycle
                    )
                }

                10 -> {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        name = "day1_completion_10pic",
                        behavior = AnalysisBehavior.AppLifecycle
                    )
                }

                else -> {}
            }
        }

        // At 5 or 7 with both flags on, this event is logged in addition to the matching day-1
        // event.
        if (GiftFontSizes.day2CumulativeEnabled) {
            // 活动第二天汇总5张图
            when (finishedPicCount) {
                5 -> {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        name = "day2_cumulative_completion_5pic",
                        behavior = AnalysisBehavior.AppLifecycle
                    )
                }

                7 -> {
                    AnalyticsFacade.logAnalysisWithoutBundle(
                        name = "day2_cumulative_completion_7pic",
                        behavior = AnalysisBehavior.AppLifecycle
                    )
                }
            }
        }
        // Recomputed on every completion: it becomes true once the lifetime total reaches 5, for
        // example 4 gives false and 5 gives true.
        JourneyPreferences.hadUnlockRedDotFlow.value = PicProgressStats.finishedPicCount() >= 5
    }
    // endregion

    // region 记录按天首次完成gift


    /**
     * 按天首次完成gift时间
     */
    private var _dailyFinishedTime: Long by i1iL1ILlll1lL_2(store, "daily_finished_time")

    /**
     * 按天完成gift的数量
     */
    private var _dailyFinishedCount: Int by NetworkTypeController(store, "daily_finished_count", 0)

    /** Added for the "Daily Puzzle" daily task: 1 when the latest daily completion is today, else 0. */
    fun todayDailyFinishedCount(): Int = if (isToday(_dailyFinishedTime)) 1 else 0

    // endregion
}

/*
 * Holds the journey settings in one object. Most flags are read and written through
 * PreferenceDelegate against a single KeyValueStore, which is created lazily but is built as soon
 * as the delegates are set up during object initialization. isCacheEnabled memoizes the stored
 * cache flag, and the red-dot flag is exposed as a read-only StateFlow.
 */
package app.journey2

import app.storage.KeyValueStore
import app.storage.PreferenceDelegate
import jigsaw.res.PicProgressStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

// Journey 配置存储：用于记录是否启用缓存，以及未解锁的任务红点提示
object JourneyPreferences {
    val prefsLazy = lazy { KeyValueStore() }
    fun journeyPrefs() = prefsLazy.value

    var cachedEnableCache: Boolean? = null
    val hadUnlockRedDotFlow = MutableStateFlow(false)
    val hadUnlockRedDotState = hadUnlockRedDotFlow.asStateFlow()

    // 是否启用缓存，默认 true
    var enableCache by PreferenceDelegate(
        journeyPrefs(),
        "journey_enable", true
    )

    // 是否存在任务红点提示
    var hadJourneyUnlockRedDotShow by PreferenceDelegate(
        journeyPrefs(),
        "journey_unlock_red_dot", false
    )

    /**
     * A plain in-memory counter, not stored, so it starts at 0 in every process.
     */
    var launchCount = 0

    // 是否为新用户
    var isNewUser by PreferenceDelegate(
        journeyPrefs(),
        "is_journey_new_user", true
    )

    // 灵猎新手引导动画是否已经展示过
    var pieceHunterAnimateGuideShown by  PreferenceDelegate(
        journeyPrefs(), "piece_hunter_animate_guide_shown", false
    )

    /**
     * True from five finished pictures on: 4 gives false, 5 gives true.
     */
    fun isJourneyCacheSupported() =
        PicProgressStats.finishedPicCount() >= 5

    // 首次读取后缓存该配置，之后不再读取存储
    fun isCacheEnabled(): Boolean {
        if (cachedEnableCache == null) {
            cachedEnableCache = enableCache
        }
        // Once the value is set, later writes to enableCache do not change this result until
        // cachedEnableCache is set back to null.
        return cachedEnableCache == true
    }


}

/*
 * Keeps display counters and timestamps for rewarded, interstitial and banner ads in one object.
 * Most of them are delegated properties handed a single lazily created KeyValueStore and a key.
 * recordRewardDisplay and recordInterDisplay each raise their counter and read it back. When the
 * matching GiftFontSizes flags are on, they log milestone analytics events, and they always report
 * the ad type to JourneyAttributeTracker. The banner counters are summed into a total, and
 * read-only aliases expose them under the debug panel's names.
 */
package ads.banner

import ads.revenue.BannerAdHolder
import app.analytics2.AnalyticsFacade
import app.analytics2.AnalysisBehavior
import app.events.GiftFontSizes
import app.rules.ConditionType
import app.storage.KeyValueStore
import app.telephony.NetworkTypeController
import app.tracking.JourneyAttributeTracker
import com.facebook.applinks.i1iL1ILlll1lL_2

object AdStatistics {
    /**
     * Each delegate below calls getPreferences() while the object initializes, so the store is
     * created on first access to AdStatistics and shared by every counter.
     */
    private val preferencesLazy: Lazy<KeyValueStore> = lazy { KeyValueStore() }

    fun getPreferences(): KeyValueStore {
        return preferencesLazy.value
    }

    // 激励广告总展示次数
    var rewardDisplayCount: Int by NetworkTypeController(
        getPreferences(),
        "reward_ads_count",
        0
    )

    // 插页广告总展示次数
    var interDisplayCount: Int by NetworkTypeController(
        getPreferences(),
        "interstitial_ad_count",
        0
    )

    // 插页广告最后的展示时间
    var interLastTime: Long by i1iL1ILlll1lL_2(
        getPreferences(),
        "interstitial_display_time"
    )

    // 激励广告最后广告展示时间
    var rewardLastTime: Long by i1iL1ILlll1lL_2(
        getPreferences(),
        "reward_ad_display_time"
    )

    // The last time a non-interstitial full-screen ad was shown or closed; 0 until one is. Kept in
    // memory only.
    var lastAdTime: Long = 0L

    // banner广告累计收益
    var bannerRevenueAccumulate: Double by BannerAdHolder(getPreferences())

    // banner广告收益次数
    var bannerRevenueAccumulateNum: Int by NetworkTypeController(
        getPreferences(),
        "banner_revenue_accumulate_num",
        0
    )

    // banner广告展示成功次数
    var bannerDisplaySuccessAccumulateNum: Int by NetworkTypeController(
        getPreferences(), "banner_display_success_accumulate_num", 0
    )

    // banner广告展示失败次数
    var bannerDisplayFailAccumulateNum: Int by NetworkTypeController(
        getPreferences(), "banner_display_fail_accumulate_num", 0
    )

    // banner广告加载失败次数
    var bannerLoadFailAccumulateNum: Int by NetworkTypeController(
        getPreferences(), "banner_load_fail_accumulate_num", 0
    )

    // banner展示成功、展示失败与加载失败次数之和
    fun getBannerAccumulateTotalNum(): Int {
        // Each counter is read through its delegate at call time. With 5 successes, 2 display
        // failures and 1 load failure, this returns 8.
        return bannerDisplaySuccessAccumulateNum + bannerDisplayFailAccumulateNum + bannerLoadFailAccumulateNum
    }

    @JvmStatic
    fun recordRewardDisplay() {
        // This reads, adds one and writes back through the delegate; it is not a single atomic
        // step.
        rewardDisplayCount = rewardDisplayCount + 1
        // The value is read back after the write, so the milestone checks see the new count. The
        // first call raises 0 to 1 and logs day1_view_1video.
        val num = rewardDisplayCount

        if (GiftFontSizes.day1CompletionEnabled) {
            // Milestones are exact matches, so each event fires only on the call that lands on
            // that number. Counts 2 and 4 log nothing here.
            when (num) {
                1 -> AnalyticsFacade.logAnalysisWithoutBundle("day1_view_1video", AnalysisBehavior.AppLifecycle)
                3 -> AnalyticsFacade.logAnalysisWithoutBundle("day1_view_3videos", AnalysisBehavior.AppLifecycle)
                5 -> AnalyticsFacade.logAnalysisWithoutBundle("day1_view_5videos", AnalysisBehavior.AppLifecycle)
            }
        }

        // This flag is checked separately from the day-one flag. The milestone sets 1, 3, 5 and 4,
        // 6 do not overlap, so no single call logs two events.
        if (GiftFontSizes.day2CumulativeEnabled) {
            when (num) {
                4 -> AnalyticsFacade.logAnalysisWithoutBundle("day2_cumulative_watch_4videos", AnalysisBehavior.AppLifecycle)
                6 -> AnalyticsFacade.logAnalysisWithoutBundle("day2_cumulative_watch_6videos", AnalysisBehavior.AppLifecycle)
            }
        }

        // This is reached on every call, whatever the flags are.
        JourneyAttributeTracker.track(ConditionType.RewardAds)
    }

    @JvmStatic
    fun recordInterDisplay() {
        interDisplayCount = interDisplayCount + 1
        // As with rewarded ads, the check uses the count just written. The fourth interstitial
        // matches no milestone and logs nothing.
        val num = interDisplayCount

        if (GiftFontSizes.day1CompletionEnabled) {
            when (num) {
                1 -> AnalyticsFacade.logAnalysisWithoutBundle("day1_watch_1interstitial", AnalysisBehavior.AppLifecycle)
                2 -> AnalyticsFacade.logAnalysisWithoutBundle("day1_watch_2interstitials", AnalysisBehavior.AppLifecycle)
                3 -> AnalyticsFacade.logAnalysisWithoutBundle("day1_watch_3interstitials", AnalysisBehavior.AppLifecycle)
                5 -> AnalyticsFacade.logAnalysisWithoutBundle("day1_watch_5interstitials", AnalysisBehavior.AppLifecycle)
            }
        }

        // This is reported on every call, independent of the analytics flags.
        JourneyAttributeTracker.track(ConditionType.InterAds)
    }

    /** The statistics object, as the banner debug panel (`BannerStatsPanel`) reads it. */
    fun getInstance(): AdStatistics = this

    /** The banner request count the debug panel shows: every load that succeeded or failed to display or load. */
    val totalBannerFailures: Int
        get() = getBannerAccumulateTotalNum()

    /** The debug panel's names for the three stored banner counters. */
    val bannerDisplaySuccessAccumulateNum2: Int
        get() = bannerDisplaySuccessAccumulateNum

    val bannerLoadFailAccumulateNum2: Int
        get() = bannerLoadFailAccumulateNum

    val bannerDisplayFailAccumulateNum2: Int
        get() = bannerDisplayFailAccumulateNum
}

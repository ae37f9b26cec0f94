package ads.banner

import ads.revenue.BannerAdHolder
import app.analytics2.AnalyticsFacade
import app.analytics2.Category
import app.config.BuildConfig
import app.rules.ConditionType
import app.storage.KeyValueStore
import app.telephony.ClearDragRecord
import app.tracking.CannedClickTracker
import com.facebook.applinks.i1iL1ILlll1lL_2

object AdStatistics {
    /**
     * Created on first use; the delegates below call getPreferences during object initialization,
     * so the store is built when AdStatistics is first touched.
     */
    private val preferencesLazy: Lazy<KeyValueStore> = lazy { KeyValueStore() }

    fun getPreferences(): KeyValueStore {
        return preferencesLazy.value
    }

    // 激励广告总展示次数
    var rewardDisplayCount: Int by ClearDragRecord(
        getPreferences(),
        "reward_ads_count",
        0
    )

    // 插页广告总展示次数
    var interDisplayCount: Int by ClearDragRecord(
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

    // banner广告累计收益
    var bannerRevenueAccumulate: Double by BannerAdHolder(getPreferences())

    // banner广告收益次数
    var bannerRevenueAccumulateNum: Int by ClearDragRecord(
        getPreferences(),
        "banner_revenue_accumulate_num",
        0
    )

    // banner广告展示成功次数
    var bannerDisplaySuccessAccumulateNum: Int by ClearDragRecord(
        getPreferences(), "banner_display_success_accumulate_num", 0
    )

    // banner广告展示失败次数
    var bannerDisplayFailAccumulateNum: Int by ClearDragRecord(
        getPreferences(), "banner_display_fail_accumulate_num", 0
    )

    // banner广告加载失败次数
    var bannerLoadFailAccumulateNum: Int by ClearDragRecord(
        getPreferences(), "banner_load_fail_accumulate_num", 0
    )

    // banner展示成功、展示失败与加载失败次数之和
    fun getBannerAccumulateTotalNum(): Int {
        // Banner revenue counts are not part of this total.
        return bannerDisplaySuccessAccumulateNum + bannerDisplayFailAccumulateNum + bannerLoadFailAccumulateNum
    }

    fun recordRewardDisplay() {
        // The counter is written before it is read back, so num is the new total: the first
        // display ever gives 1.
        rewardDisplayCount = rewardDisplayCount + 1
        val num = rewardDisplayCount

        if (BuildConfig.isNaturalFlow) {
            // Milestones match exact totals, so each event is logged once while the stored count
            // keeps rising.
            when (num) {
                1 -> AnalyticsFacade.logAnalysis("day1_view_1video", Category.AppLifecycle)
                3 -> AnalyticsFacade.logAnalysis("day1_view_3videos", Category.AppLifecycle)
                5 -> AnalyticsFacade.logAnalysis("day1_view_5videos", Category.AppLifecycle)
            }
        }

        // Checked independently of the natural-flow flag; if both flags are set, both blocks can
        // log for one display.
        if (BuildConfig.isLongGreatForceX) {
            when (num) {
                4 -> AnalyticsFacade.logAnalysis("day2_cumulative_watch_4videos", Category.AppLifecycle)
                6 -> AnalyticsFacade.logAnalysis("day2_cumulative_watch_6videos", Category.AppLifecycle)
            }
        }

        // Runs on every display regardless of build flags.
        CannedClickTracker.onTriggerCond(ConditionType.RewardAds)
    }

    fun recordInterDisplay() {
        interDisplayCount = interDisplayCount + 1
        val num = interDisplayCount

        if (BuildConfig.isNaturalFlow) {
            when (num) {
                1 -> AnalyticsFacade.logAnalysis("day1_watch_1interstitial", Category.AppLifecycle)
                2 -> AnalyticsFacade.logAnalysis("day1_watch_2interstitials", Category.AppLifecycle)
                3 -> AnalyticsFacade.logAnalysis("day1_watch_3interstitials", Category.AppLifecycle)
                5 -> AnalyticsFacade.logAnalysis("day1_watch_5interstitials", Category.AppLifecycle)
            }
        }

        CannedClickTracker.onTriggerCond(ConditionType.InterAds)
    }
}

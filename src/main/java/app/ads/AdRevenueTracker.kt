/*
 * Reports ad revenue to the analytics facade and passes it on to a set of revenue entries. The
 * init block forces revenueConfigs as soon as the object loads. It turns each config from
 * buildConfig into a RevenueEntry through putConfig and keeps the accepted ones in configsByKey.
 * reportRevenue logs unpaid revenue directly, then hands every report, paid or not, to each stored
 * entry while holding a lock on that map.
 */
package app.ads

import android.os.Bundle
import app.analytics2.AdFlags
import app.analytics2.AnalyticsFacade
import app.channel.RevenueChannel
import app.condition.AdType
import app.condition.RevenueBehavior
import app.fonts.FontSizeConverter
import app.marker.ComparisonOperator
import com.renleria.puzzle.bean.revenue.RevenueCondition
import com.renleria.puzzle.bean.revenue.RevenueConfig
import com.renleria.puzzle.bean.revenue.obtain

/**
 * 广告收入上报
 */
internal object AdRevenueTracker {
    val revenueConfigs: Lazy<List<RevenueConfig>>
    /**
     * Declared before init so the map already exists when init fills it. LinkedHashMap keeps
     * insertion order, and reportRevenue walks the entries in that order.
     */
    val configsByKey: MutableMap<String, RevenueEntry> = LinkedHashMap()
    init {
        revenueConfigs = lazy {
            listOf(
                buildConfig("zrdw_onpmmfhfi2", 0.0003)
            )
        }
        for (config in revenueConfigs.value) {
            putConfig(configsByKey, config)
        }
    }
    @JvmStatic
    fun reportRevenue(adBundle: Bundle, revenue: Double, type: String, isPaid: Boolean) {
        if (!isPaid) {
            AnalyticsFacade.logRevenue(AdFlags.allAdTypes.value as Int, adBundle = adBundle, revenue = revenue, type = type)
            // 未设置过滤器或过滤器通过时，额外上报一次收入
            if (FontSizeConverter.gradientParser?.matches(type, revenue) != false) {
                AnalyticsFacade.logRevenue(AdFlags.FLAG_INTERSTITIAL, adBundle = adBundle, revenue = revenue, type = type)
            }
        }
        synchronized(configsByKey) {
            configsByKey.values.forEach {
                it.report(adBundle, revenue, type, isPaid)
            }
        }
    }
    @JvmStatic
    fun buildConfig(
        key: String,
        revenue: Double,
    ): RevenueConfig {
        val conditions = buildList {
            add(
                RevenueCondition(
                    adType = AdType.Revenue,
                    operator = ComparisonOperator.Equals,
                    threshold = revenue,
                    behavior = RevenueBehavior.EveryTime
                )
            )
        }
        return RevenueConfig.Companion.obtain(
            conditions = conditions,
            key = key,
            minCount = 0,
            dayLimit = 1,
            channel = RevenueChannel.All,
        )
    }
    fun putConfig(configsByKey: MutableMap<String, RevenueEntry>, config: RevenueConfig) {
        val entry = RevenueEntry(config)
        // A config with a blank key, no conditions, or an entry that reports skipped is dropped
        // without notice.
        if (config.key.isBlank() || config.conditions.isEmpty() || entry.skipped) {
            return
        }

        // A Facebook-channel entry is dropped when the object's map already holds one.
        val containFacebook = entry.channel == RevenueChannel.Facebook && this.configsByKey.values.any { it.channel == RevenueChannel.Facebook }
        if (!containFacebook) {
            // put replaces any entry with the same configKey, and the replacement keeps the old
            // entry's place in iteration order.
            configsByKey[entry.configKey()] = entry
        }
    }
}

// Written from its callers: builders of the revenue-report beans from typed values, as
// app/ads/AdRevenueTracker.kt calls them (no file of the first commit holds them). The int codes are the ones
// app.util3.AppUtils decodes: equal 1 = GreaterThan, -1 = LessThan, 0 = Equals (toOrdering); behavior
// 1 = Once, 0 = EveryTime (toRunPolicy); action = the AdType's ordinal (app.ads.RevenueEntry decodes it the same way).
package com.renleria.puzzle.bean.revenue

import app.ads.AdRevenueTracker
import app.channel.RevenueChannel
import app.condition.AdType
import app.condition.RevenueBehavior
import app.marker.ComparisonOperator

fun RevenueCondition(
    adType: AdType,
    operator: ComparisonOperator,
    threshold: Double,
    behavior: RevenueBehavior,
): RevenueCondition = RevenueCondition(
    action = adType.ordinal,
    value = threshold,
    equal = when (operator) {
        ComparisonOperator.GreaterThan -> 1
        ComparisonOperator.LessThan -> -1
        ComparisonOperator.Equals -> 0
    },
    behavior = if (behavior == RevenueBehavior.Once) 1 else 0,
)

/**
 * A config for [channel]'s platform. The bean has two int fields besides its key and conditions:
 * [minCount] is stored as its behavior code (0 = EveryTime) and [dayLimit] has no field to go to.
 */
fun RevenueConfig.Companion.obtain(
    conditions: List<RevenueCondition>,
    key: String,
    minCount: Int,
    dayLimit: Int,
    channel: RevenueChannel,
): RevenueConfig = RevenueConfig(key = key, behavior = minCount, platform = channel.platform, conditions = conditions)

/** The revenue-report configs the app reports with (ServiceProvider 26): AdRevenueTracker's list. */
fun RevenueConfig.Companion.load(): List<RevenueConfig> = AdRevenueTracker.revenueConfigs.value

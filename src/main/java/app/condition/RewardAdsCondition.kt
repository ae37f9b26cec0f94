/*
 * Compares the rewarded ad display count in AdStatistics with a threshold by the chosen operator;
 * the value argument is ignored.
 */
package app.condition

import ads.banner.AdStatistics
import app.marker.ComparisonOperator

class RewardAdsCondition(
    baseKey: String,
    val threshold: Int,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}_reward_ads", AdType.RewardAds, behavior) {

    override fun matches(value: Double): Boolean {
        return when (operator) {
            ComparisonOperator.Equals -> AdStatistics.rewardDisplayCount == threshold
            ComparisonOperator.GreaterThan ->
                AdStatistics.rewardDisplayCount > threshold

            // LessThan is strict: 2 displays pass a threshold of 3, but 3 do not.
            ComparisonOperator.LessThan ->
                AdStatistics.rewardDisplayCount < threshold
        }
    }

}

/*
 * Compares the interstitial display count in AdStatistics with a threshold by the chosen operator;
 * the value argument is ignored.
 */
package app.condition

import ads.banner.AdStatistics
import app.marker.ComparisonOperator

class InterAdsCondition(
    baseKey: String,
    val threshold: Int,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}_inter_ads", AdType.InterAds, behavior) {

    override fun matches(value: Double): Boolean {
        return when (operator) {
            // Equals is true only at the exact count: 3 displays pass a threshold of 3, but 4
            // fail.
            ComparisonOperator.Equals -> AdStatistics.interDisplayCount == threshold
            ComparisonOperator.GreaterThan -> AdStatistics.interDisplayCount > threshold
            ComparisonOperator.LessThan -> AdStatistics.interDisplayCount < threshold
        }
    }

}

package app.condition

import app.marker.ComparisonOperator
import jigsaw.res.AnalyticsConstants

class OpenPicCondition(
    baseKey: String,
    val threshold: Int,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}_open_pic", AdType.OpenPic, behavior) {

    /**
     * Ignores value and compares the shared playPicCount with threshold, so the outcome depends on
     * when evaluate is called.
     */
    override fun matches(value: Double): Boolean {
        return when (operator) {
            ComparisonOperator.Equals -> AnalyticsConstants.PicProgressStats.instance.playPicCount == threshold
            ComparisonOperator.GreaterThan -> AnalyticsConstants.PicProgressStats.instance.playPicCount > threshold
            ComparisonOperator.LessThan -> AnalyticsConstants.PicProgressStats.instance.playPicCount < threshold
        }
    }

}

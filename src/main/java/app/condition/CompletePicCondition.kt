package app.condition

import app.marker.ComparisonOperator
import jigsaw.res.AnalyticsConstants

class CompletePicCondition(
    baseKey: String,
    val threshold: Int,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}_complete_pic", AdType.CompletePic, behavior) {

    /**
     * Ignores value; finishedPicCount is read on each call, and Equals holds only while the count
     * equals threshold exactly.
     */
    override fun matches(value: Double): Boolean {
        return when (operator) {
            ComparisonOperator.Equals -> AnalyticsConstants.PicProgressStats.instance.finishedPicCount == threshold
            ComparisonOperator.GreaterThan -> AnalyticsConstants.PicProgressStats.instance.finishedPicCount > threshold
            ComparisonOperator.LessThan -> AnalyticsConstants.PicProgressStats.instance.finishedPicCount < threshold
        }
    }

}

/*
 * Compares the finished picture count from PicProgressStats with a threshold by the chosen
 * operator, ignoring the value argument.
 */
package app.condition

import app.marker.ComparisonOperator
import jigsaw.res.AnalyticsConstants
import jigsaw.res.PicProgressStats

class CompletePicCondition(
    baseKey: String,
    val threshold: Int,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}_complete_pic", AdType.CompletePic, behavior) {

    override fun matches(value: Double): Boolean {
        return when (operator) {
            // Each branch reads the count at call time; Equals needs an exact hit, so 5 fails a
            // threshold of 4.
            ComparisonOperator.Equals -> PicProgressStats.finishedPicCount() == threshold
            ComparisonOperator.GreaterThan -> PicProgressStats.finishedPicCount() > threshold
            ComparisonOperator.LessThan -> PicProgressStats.finishedPicCount() < threshold
        }
    }

}

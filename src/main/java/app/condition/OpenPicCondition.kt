/*
 * Compares the played picture count from PicProgressStats with a threshold by the chosen operator;
 * the value argument is ignored.
 */
package app.condition

import app.marker.ComparisonOperator
import jigsaw.res.AnalyticsConstants
import jigsaw.res.PicProgressStats

class OpenPicCondition(
    baseKey: String,
    val threshold: Int,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}_open_pic", AdType.OpenPic, behavior) {

    override fun matches(value: Double): Boolean {
        return when (operator) {
            // The count is read when matches runs, not when the condition is built, so the result
            // can change between calls.
            ComparisonOperator.Equals -> PicProgressStats.playPicCount() == threshold
            ComparisonOperator.GreaterThan -> PicProgressStats.playPicCount() > threshold
            ComparisonOperator.LessThan -> PicProgressStats.playPicCount() < threshold
        }
    }

}

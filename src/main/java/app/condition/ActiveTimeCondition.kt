/*
 * Tests the user's active time from the shared user record against a minute threshold using the
 * chosen operator; the value argument is ignored.
 */
package app.condition

import app.analytics6.UserRecord
import app.marker.ComparisonOperator

class ActiveTimeCondition(
    baseKey: String,
    val threshold: Long,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}_active_time", AdType.ActiveTime, behavior) {

    override fun matches(value: Double): Boolean {
        // active time in milliseconds, compared in whole minutes
        val minutes = UserRecord.userRecord.getActiveUserActiveTime() / 1000 / 60
        return when (operator) {
            ComparisonOperator.Equals -> minutes == threshold
            ComparisonOperator.GreaterThan -> minutes > threshold
            ComparisonOperator.LessThan -> minutes < threshold
        }
    }

}

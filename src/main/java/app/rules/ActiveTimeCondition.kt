/*
 * Checks the active user's active time, converted to whole minutes, against a fixed minute count
 * using the chosen comparison.
 */
package app.rules

import app.analytics6.UserRecord
import app.marker.ComparisonOperator

class ActiveTimeCondition(
    val minutes: Long,
    val equals: ComparisonOperator
) : Condition(ConditionType.ActiveTime) {
    override fun isSatisfied(): Boolean {
        val activeTime = UserRecord.userRecord.getActiveUserActiveTime()
        // Integer division truncates milliseconds to minutes: 179999 ms gives 2, so Equals with
        // minutes = 2 holds from 120000 to 179999 ms.
        val minActiveTime = activeTime / 1000 / 60
        return when (equals) {
            ComparisonOperator.Equals -> {
                val result: Boolean = minActiveTime == minutes
                result
            }
            ComparisonOperator.GreaterThan -> {
                val result = minActiveTime > minutes
                result
            }
            ComparisonOperator.LessThan -> {
                val result = minActiveTime < minutes
                result
            }
        }
    }
}

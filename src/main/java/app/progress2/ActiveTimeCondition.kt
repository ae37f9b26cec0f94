/*
 * Checks whether the new user's active time from the shared user record equals, exceeds or falls
 * below a limit given in minutes, which is turned into milliseconds before comparing.
 */
package app.progress2

import app.analytics6.UserRecord
import app.marker.ComparisonOperator
import app.marker.ConditionSource
import app.rules.Condition
import app.rules.ConditionType

class ActiveTimeCondition(val minutes: Long, val equals: ComparisonOperator, operator: ConditionSource) :
    Condition(type = ConditionType.ActiveTime) {

    override fun isSatisfied(): Boolean {
        // Example: minutes 5 gives 5 * 60 * 1000 = 300000, so GreaterThan holds once active time
        // passes 300000.
        val target = minutes.toInt() * 60 * 1000L
        val usingtime = UserRecord.userRecord.getNewUserActiveTime()

        return when (equals) {
            ComparisonOperator.Equals -> {
                usingtime == target
            }
            ComparisonOperator.GreaterThan -> {
                usingtime > target
            }
            ComparisonOperator.LessThan -> {
                usingtime < target
            }
        }
    }
}

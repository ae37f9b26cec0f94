package app.condition

import app.channel2.ChannelRegistry as SessionManager
import app.marker.ComparisonOperator

class InstallDayCondition(
    baseKey: String,
    val threshold: Int,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}_install_day", AdType.InstallDay, behavior) {

    override fun matches(value: Double): Boolean {
        // installDay() must yield an Int to compare with threshold; value is ignored and this is
        // read fresh on each call.
        val installDay = SessionManager.stateHolder().installDay()
        return when (operator) {
            ComparisonOperator.Equals -> installDay == threshold
            ComparisonOperator.GreaterThan -> installDay > threshold
            ComparisonOperator.LessThan -> installDay < threshold
        }
    }

}

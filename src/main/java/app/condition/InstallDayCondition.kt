package app.condition

import app.channel2.SessionManager
import app.marker.ComparisonOperator

class InstallDayCondition(
    baseKey: String,
    val threshold: Int,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}_install_day", AdType.InstallDay, behavior) {

    override fun matches(value: Double): Boolean {
        // channelInfo() must yield an Int to compare with threshold; value is ignored and this is
        // read fresh on each call.
        val installDay = SessionManager.stateHolder().channelInfo()
        return when (operator) {
            ComparisonOperator.Equals -> installDay == threshold
            ComparisonOperator.GreaterThan -> installDay > threshold
            ComparisonOperator.LessThan -> installDay < threshold
        }
    }

}

/*
 * Compares the revenue passed in as value with a Double threshold; unlike the counter-based
 * conditions, it uses its argument.
 */
package app.condition

import app.marker.ComparisonOperator

class RevenueCondition2(
    baseKey: String,
    val threshold: Double,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}_revenue", AdType.Revenue, behavior) {

    override fun matches(value: Double): Boolean {
        return when (operator) {
            // revenue counts as reached once it is at least the threshold
            ComparisonOperator.Equals -> value >= threshold
            // GreaterThan is strict: a value of 1.0 fails a threshold of 1.0, though Equals passes
            // it.
            ComparisonOperator.GreaterThan -> value > threshold
            ComparisonOperator.LessThan -> value < threshold
        }
    }

}

/*
 * Compares HintManager's consumed hint count with a threshold by the chosen operator; the value
 * argument is ignored.
 */
package app.condition

import app.hints.HintManager
import app.marker.ComparisonOperator

class TipsUsedCondition(
    baseKey: String,
    val threshold: Int,
    val operator: ComparisonOperator,
    behavior: RevenueBehavior
) : Condition("${baseKey}tips_used", AdType.TipsUsed, behavior) {

    override fun matches(value: Double): Boolean {
        return when (operator) {
            // Equals needs an exact match: 2 hints used pass a threshold of 2 but not one of 1.
            ComparisonOperator.Equals -> HintManager.consumeHints == threshold
            ComparisonOperator.GreaterThan -> HintManager.consumeHints > threshold
            ComparisonOperator.LessThan -> HintManager.consumeHints < threshold
        }
    }

}

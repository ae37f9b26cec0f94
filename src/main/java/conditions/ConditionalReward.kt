// Written from its callers: AppInitTask.java case 11 adds ConditionalReward(value, kind) to the daily tasks'
// requirement lists (no file of the first commit holds it): (2, 0) + (2, 2) / (5, 2) on "Use Hints", (1, 0) on "Daily
// Puzzle", (-1, 1) / (4, 1) on "Collect Gems". Reading: the (value, kind) counter requirement of app.rules.CountCondition
// (kinds 0 finished pictures, 1 install day, 2 interstitials shown, 3 opened pictures, 4 rewarded ads shown, else hints
// used), compared as "greater than" (a value of -1 then means "always", as on "Collect Gems 25"). The kind numbering is
// CountCondition's; that these requirements share it is a reading, not a certainty.
package conditions

import app.marker.ComparisonOperator
import app.rules.CountCondition
import reward.TaskReward

class ConditionalReward(value: Int, kind: Int) : TaskReward() {
    private val condition = CountCondition(value, ComparisonOperator.GreaterThan, kind)

    override fun isMet(): Boolean = condition.isSatisfied()
}

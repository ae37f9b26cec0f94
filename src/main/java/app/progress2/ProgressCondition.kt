/*
 * Checks a progress threshold. The constructor picks the condition type from mode. Each
 * isSatisfied call reads the live value, either a picture count from PicProgressStats or the
 * install day from the session state holder. It then compares that value with threshold using the
 * chosen operator.
 */
package app.progress2

import app.channel2.ChannelRegistry as SessionManager
import app.marker.ComparisonOperator
import app.marker.ConditionSource
import app.rules.Condition
import app.rules.ConditionType
import jigsaw.res.AnalyticsConstants
import jigsaw.res.PicProgressStats

/**
 * Compares a progress value with [threshold]: [mode] 0 uses the finished picture count,
 * 1 the install day and any other value the play picture count.
 */
class ProgressCondition(val threshold: Int, val equals: ComparisonOperator, operator: ConditionSource, val mode: Int) :
    Condition(
        when (mode) {
            /**
             * Mode 0 falls through to the else branch here and is typed CompletePic, which matches
             * the finished-count branch of isSatisfied.
             */
            1 -> ConditionType.InstallDay
            2 -> ConditionType.OpenPic
            else -> ConditionType.CompletePic
        }
    ) {

    // Nothing is cached: every call reads the current value again, so the result can change
    // between calls as progress moves.
    override fun isSatisfied(): Boolean {

        return when (mode) {
            0 -> {
                when (equals) {
                    ComparisonOperator.Equals -> {
                        // Example: with threshold 3 and GreaterThan, 4 finished pictures satisfy
                        // the rule and 3 do not.
                        PicProgressStats.finishedPicCount() == threshold
                    }
                    ComparisonOperator.GreaterThan -> {
                        PicProgressStats.finishedPicCount() > threshold
                    }
                    ComparisonOperator.LessThan -> {
                        PicProgressStats.finishedPicCount() < threshold
                    }
                }
            }
            1 -> {
                // The install day is read once here and used by whichever comparison runs.
                val installDay = SessionManager.stateHolder().installDay()
                when (equals) {
                    ComparisonOperator.Equals -> {
                        installDay == threshold
                    }
                    ComparisonOperator.GreaterThan -> {
                        installDay > threshold
                    }
                    ComparisonOperator.LessThan -> {
                        installDay < threshold
                    }
                }
            }
            else -> {
                // Each inner when is used as a value and has no else, so it must cover every
                // ComparisonOperator; a new operator needs a branch in all three blocks.
                when (equals) {
                    ComparisonOperator.Equals -> {
                        PicProgressStats.playPicCount() == threshold
                    }
                    ComparisonOperator.GreaterThan -> {
                        PicProgressStats.playPicCount() > threshold
                    }
                    ComparisonOperator.LessThan -> {
                        PicProgressStats.playPicCount() < threshold
                    }
                }
            }
        }
    }
}

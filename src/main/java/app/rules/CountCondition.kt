/*
 * Compares one of several live counters with a fixed value. The kind picks the counter and equals
 * picks the comparison. Each check rereads the counter at call time, and the constructor derives
 * the condition's type from kind through getType.
 */
package app.rules

import app.channel2.ChannelRegistry
import app.hints.HintManager
import app.marker.ComparisonOperator
import ads.banner.AdStatistics
import jigsaw.res.PicProgressStats

class CountCondition(
    val value:Int,
    val equals: ComparisonOperator,
    val kind : Int
) : Condition(getType(kind)) {
    override fun isSatisfied(): Boolean {
        return when (equals) {
            ComparisonOperator.Equals -> {
                // 0 reads finishedPicCount, 1 installDay, 2 interDisplayCount, 3 playPicCount and
                // 4 rewardDisplayCount; any other kind, such as 5, reads consumeHints.
                when (kind) {
                    0 ->  PicProgressStats.finishedPicCount() == value
                    1 ->  ChannelRegistry.stateHolder().installDay() == value
                    2 ->  AdStatistics.interDisplayCount == value
                    3 ->  PicProgressStats.playPicCount() == value
                    4 ->  AdStatistics.rewardDisplayCount == value
                    else ->  HintManager.consumeHints == value
                }
            }
            // Comparisons are strict: with value = 3, a count of 3 fails both GreaterThan and
            // LessThan and passes only Equals.
            ComparisonOperator.GreaterThan -> {
                when (kind) {
                    0 ->  PicProgressStats.finishedPicCount() > value
                    1 ->  ChannelRegistry.stateHolder().installDay() > value
                    2 ->  AdStatistics.interDisplayCount > value
                    3 ->  PicProgressStats.playPicCount() > value
                    4 ->  AdStatistics.rewardDisplayCount > value
                    else ->  HintManager.consumeHints > value
                }
            }
            ComparisonOperator.LessThan -> {
                when (kind) {
                    0 ->  PicProgressStats.finishedPicCount() < value
                    1 ->  ChannelRegistry.stateHolder().installDay() < value
                    2 ->  AdStatistics.interDisplayCount < value
                    3 ->  PicProgressStats.playPicCount() < value
                    4 ->  AdStatistics.rewardDisplayCount < value
                    else ->  HintManager.consumeHints < value
                }
            }
        }
    }

    companion object {
        /**
         * Maps kind to the type passed to Condition; 0 and any unlisted kind fall to CompletePic,
         * so getType(0) and getType(9) both give CompletePic.
         */
        private fun getType(kind: Int) : ConditionType {
            return when(kind) {
                1 ->  ConditionType.InstallDay
                2 ->  ConditionType.InterAds
                3 ->  ConditionType.OpenPic
                4 ->  ConditionType.RewardAds
                5 ->  ConditionType.TipsUsed
                else -> {
                    ConditionType.CompletePic
                }
            }
        }
    }

}

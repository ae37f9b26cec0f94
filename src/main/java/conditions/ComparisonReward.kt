// Written from its callers: AppInitTask.java case 11 adds ComparisonReward(count, Comparison.Larger) to the two
// "Assemble" tasks' requirement lists (no file of the first commit holds it). Same shape as PuzzlePieceTask's
// two-argument TaskReward(count, SizeCompare): the number of finished pictures compared with count
// (reward.FinishedCountRequirement; which counter is meant is a reading, see there).
package conditions

import reward.FinishedCountRequirement

class ComparisonReward(count: Int, compare: Comparison) : FinishedCountRequirement(count, compare)

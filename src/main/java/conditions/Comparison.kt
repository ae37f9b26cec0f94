// Written from its callers: the comparison of a daily task's offer requirement (no file of the first commit holds
// it). AppInitTask.java case 11 names it conditions.Comparison (ComparisonReward(n, Comparison.Larger)); PuzzlePieceTask
// names the same enum reward.SizeCompare (typealias). Larger / Less are strict (> / <): PuzzlePieceTask's "36 pieces"
// pair (5, Less) for a target of 1 and (4, Larger) for a target of 2 then splits every finished count between the two.
package conditions

enum class Comparison {
    Larger,
    Less;

    fun holds(value: Int, limit: Int): Boolean = when (this) {
        Larger -> value > limit
        Less -> value < limit
    }
}

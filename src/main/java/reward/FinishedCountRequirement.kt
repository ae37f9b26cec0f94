// Written from its callers: the concrete reward.TaskReward (a requirement a daily task must meet to be offered,
// DailyTaskManager drops tasks with an unmet one) that QuataNix.PuzzlePieceTask builds as TaskReward(count, compare) and
// TaskReward(pieces, piecesCompare, count, compare) (no file of the first commit holds it; from that caller, read with
// jigsaw.res.PicProgressStats). Reading: the two-argument form compares the number of finished pictures with count; the
// four-argument form counts only finished pictures whose piece count compares with pieces (per-size counters of
// PicProgressStats.finishedPieceCount over JigsawLevels.levels). Which counter is meant is a reading from the task titles
// ("Finished Above 100", "Finished Above 64", "Finished 36") rather than a certainty.
package reward

import jigsaw.model.timer.JigsawLevels
import jigsaw.res.PicProgressStats

open class FinishedCountRequirement private constructor(
    private val pieces: Int?,
    private val piecesCompare: SizeCompare?,
    private val count: Int,
    private val compare: SizeCompare,
) : TaskReward() {

    constructor(count: Int, compare: SizeCompare) : this(null, null, count, compare)

    constructor(pieces: Int, piecesCompare: SizeCompare, count: Int, compare: SizeCompare) :
        this(pieces as Int?, piecesCompare, count, compare)

    override fun isMet(): Boolean {
        val finished = if (pieces == null || piecesCompare == null) {
            PicProgressStats.finishedPicCount()
        } else {
            JigsawLevels.levels.filter { piecesCompare.holds(it.size, pieces) }
                .sumOf { PicProgressStats.finishedPieceCount(it.size) }
        }
        return compare.holds(finished, count)
    }
}

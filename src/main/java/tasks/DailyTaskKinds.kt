// Written from its callers: the daily task classes AppInitTask.java case 11 builds for DailyTaskManager's task list
// (no file of the first commit holds these names). Joins, from the titles and kinds QuataNix.Condition2 gives:
// PairedTask(target, 2) = "Use Hints : target" and LevelTask(target, 1) = "Collect Gems : target" are
// QuataNix.Condition2(target, variant); NamedTask(name, target, n) is Condition2's named form (TaskKind.Assemble,
// "Assemble 75" / "Assemble 130"), whose progress is read here as the pieces placed today
// (PicProgressStats.todayPlacedPieceCount; Condition2's named form would read today's hint use, which does not fit an
// "Assemble" task) - a reading; its third argument (1 / 0) has no known reader and is kept only. TitledTask(taskId, title,
// kind, target) is a plain DailyTask; its one use is "Daily Puzzle" (TaskKind.Daily, target 1), read as the daily
// pictures finished today (PicProgressStats.todayDailyFinishedCount).
package tasks

import QuataNix.Condition2
import QuataNix.DailyTask
import QuataNix.TaskKind
import jigsaw.res.PicProgressStats

class PairedTask(target: Int, variant: Int) : Condition2(target, variant)

class LevelTask(target: Int, variant: Int) : Condition2(target, variant)

class NamedTask(name: String, target: Int, val tag: Int) : Condition2(name, target) {
    override fun getRawProgress(): Int = PicProgressStats.todayPlacedPieceCount()
}

class TitledTask(taskId: Int, title: String, kind: TaskKind, target: Int) : DailyTask(taskId, title, kind, target) {
    override fun getRawProgress(): Int = when (kind) {
        TaskKind.Daily -> PicProgressStats.todayDailyFinishedCount()
        else -> 0
    }
}

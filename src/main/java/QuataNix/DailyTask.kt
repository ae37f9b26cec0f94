package QuataNix

import reward.TaskReward

/**
 * 单次日常任务及其进度。
 */
abstract class DailyTask(
    val taskId: Int,
    val title: String,
    val kind: TaskKind,
    val target: Int,
) {
    val rewards: MutableList<TaskReward> by lazy {
        mutableListOf()
    }

    var status = 0

    var claimed = false

    /** The progress last shown for this task (the expanded task list animates from it to getProgress()). */
    var savedProgress = 0

    fun isTargetReached() = getProgress() >= target

    /**
     * Progress is capped at target, so a raw count of 7 against a target of 5 reports 5.
     */
    fun getProgress(): Int {
        val raw = getRawProgress()
        return if (raw > target) target else raw
    }

    abstract fun getRawProgress(): Int
}

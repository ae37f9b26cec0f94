/*
 * Daily task counting puzzles finished today by piece size, read from PicProgressStats. The
 * primary constructor takes the size threshold and mode directly. The secondary constructor maps a
 * variant to id, title and threshold, then adds one reward chosen by variant and by whether target
 * is at most 1.
 */
package QuataNix

import jigsaw.model.timer.JigsawLevels
import jigsaw.res.PicProgressStats
import app.dimen.StringRes
import reward.SizeCompare
import reward.FinishedCountRequirement as TaskReward

class PuzzlePieceTask(
    taskId: Int,
    target: Int,
    title: String,
    val minPieceSize: Int,
    val aboveOnly: Boolean
) : DailyTask(
    taskId = taskId,
    kind = TaskKind.Finished,
    title = title,
    target = target
) {
    override fun getRawProgress(): Int {
        // With aboveOnly set, it sums today's counts for every level whose index is at least
        // minPieceSize. For example, minPieceSize 64 and levels 36, 64 and 100 give the 64 count
        // plus the 100 count. Otherwise it reads only the exact minPieceSize count.
        return if (aboveOnly) {
            //只统计所有大于等于minPieceSize的支持的分割类型的已完成数量,
            var sum = 0
            JigsawLevels.levels.forEach {
                if(it.index >= minPieceSize) {
                    val todayFinishedPieceCount = PicProgressStats.todayFinishedPieceCount(it.index)
                    sum += todayFinishedPieceCount
                }
            }
            return sum
        } else {
            PicProgressStats.todayFinishedPieceCount(minPieceSize)
        }
    }

    /**
     * Variant 1 maps to 100 and above, variant 2 to 64 and above, and any other value to exactly
     * 36 with aboveOnly false.
     */
    constructor(target: Int, variant: Int)
            : this(
        taskId = when (variant) {
            1 -> StringRes.daily_task_piece_puzzle_above_100
            2 -> StringRes.daily_task_piece_puzzle_above_64
            else -> StringRes.daily_task_piece_puzzle_36
        }, target = target,
        title = when (variant) {
            1 -> "Finished Above 100 : $target"
            2 -> "Finished Above 64 : $target"
            else -> "Finished 36 : $target"
        },
        minPieceSize = when (variant) {
            1 -> 100
            2 -> 64
            else -> 36
        },
        aboveOnly = variant == 1 || variant == 2
    ) {
        // TaskReward is FinishedCountRequirement here. Each branch appends exactly one entry, and
        // a target above 1 picks different numbers. For example, variant 2 with target 3 appends
        // (36, Larger, 9, Larger).
        rewards.apply {
            when(variant) {
                1 -> {
                    if(target <= 1) {
                        this += TaskReward(64, SizeCompare.Larger, 9, SizeCompare.Larger)
                    }else {
                        this += TaskReward(64, SizeCompare.Larger, 19, SizeCompare.Larger)
                    }
                }
                2 -> {
                    if(target <= 1) {
                        this += TaskReward(36, SizeCompare.Larger, 4, SizeCompare.Larger)
                    }else {
                        this += TaskReward(36, SizeCompare.Larger, 9, SizeCompare.Larger)
                    }
                }
                else -> {
                    if(target <= 1) {
                        this += TaskReward(5, SizeCompare.Less)
                    }else {
                        this += TaskReward(4, SizeCompare.Larger)
                    }
                }
            }
        }
    }
}

/*
 * Daily task whose progress is today's coin gain count when variant is 1 and today's consumed-hint
 * count for any other variant. The first constructor picks id, title and kind by whether variant
 * is 2.
 */
package QuataNix

import app.hints.HintManager
import app.dimen.StringRes
import app.auth.ui.CoinStore

abstract class Condition2 : DailyTask {
    val variant: Int

    override fun getRawProgress(): Int {
        return when (variant) {
            1 -> CoinStore.getTodayCoinsGainCount()
            else -> HintManager.consumeHintsTodayCount
        }
    }

    constructor(target: Int, variant: Int)
            : super(
        taskId = if (variant == 2) StringRes.daily_task_use_hints else StringRes.daily_task_collect_gems,
        title = if (variant == 2) "Use Hints : $target" else "Collect Gems : $target",
        kind = if (variant == 2) TaskKind.UseHints else TaskKind.Gems,
        target = target
    ) {
        this.variant = variant
    }

    /**
     * Builds an Assemble task and fixes variant at 0, so getRawProgress reads the hint count.
     */
    constructor(name: String, target: Int)
            : super(
        StringRes.daily_task_assemble_piece, name, TaskKind.Assemble, target
    ) {
        variant = 0
    }
}

package dailytask.state

import app.mvi.UiIntent
import tips.TaskTipsType

/**
 * UiIntent carrying a non-null TaskTipsType; equal types give equal events.
 */
data class TipsDismiss(
    val type: TaskTipsType,
) : UiIntent()

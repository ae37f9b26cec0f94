package dailytask.state

import event.UiEvent
import tips.TaskTipsType

/**
 * UiEvent carrying a non-null TaskTipsType; equal types give equal events.
 */
data class TipsDismiss(
    val type: TaskTipsType,
) : UiEvent()

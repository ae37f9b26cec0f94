package app.tracking

import app.rules.ConditionType
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Reports that a counted condition changed (a picture opened or finished, an ad shown), so that
 * whatever waits on conditions can check them again.
 */
object JourneyAttributeTracker {
    val changes = MutableSharedFlow<ConditionType>(extraBufferCapacity = 16)

    fun track(type: ConditionType) {
        changes.tryEmit(type)
    }
}

/*
 * Routes values from several flows into the collection view model, with the handling chosen by the
 * kind given at construction: 0 reads a level change, 1 a claim result, and any other kind a
 * Boolean close signal. Each branch casts the value without checking, so a collector must only be
 * attached to a flow of the matching type.
 */
package app.banner.action

import app.model2.JourneyClosed
import app.model2.RefreshLevel

import app.journey.state.ClaimResult
import app.journey.state.JourneyLevelChange

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

class JourneyFlowCollector(
    val store: CollectionViewModel,
    val kind: Int,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
        when (kind) {
            0 -> {
                val nextReward = value as JourneyLevelChange
                val current = store.currentState()
                // A level change is applied only to the journey currently held; with no state held
                // the ids never match and nothing is posted.
                if (nextReward.journeyId == current?.uuid) {
                    store.postEvent(RefreshLevel(nextReward.newLevel))
                }
            }

            1 -> markSelectedItems(value as ClaimResult)

            else -> {
                val canceled = value as Boolean
                if (canceled) {
                    store.emit(JourneyClosed)
                    store.dismiss()
                }
            }
        }
    }

    suspend fun markSelectedItems(claimed: ClaimResult) {
        if (claimed.claimLevelIds.isEmpty()) return
        // Expand the claimed levels after a short delay
        delay(3000L)
        // The state is read after the delay, so expansion applies to whatever journey is held
        // then.
        val state = store.currentState()
        state?.levelStates
            ?.forEach { level ->
                if (claimed.claimLevelIds.contains(level.uuid)) {
                    level.isExpanded.value = true
                }
            }
    }
}

package app.banner.action

import melneTro.JourneyCache
import app.journey2.JourneyPreferences

class CategoryCollectLambda(
    private val receiver: CollectionViewModel,
    private val arity: Int,
) {
    // Each variant collects a different shared flow; the collection is not expected to return.
    suspend operator fun invoke() = when (arity) {
        // Any arity other than 0 or 1 falls to the else branch, whose collector always gets 2.
        0 -> JourneyCache.collectionFlow.collect(JourneyFlowCollector(receiver, 0))
        1 -> JourneyCache.giftFlow.collect(JourneyFlowCollector(receiver, 1))
        else -> JourneyPreferences.properties.collect(JourneyFlowCollector(receiver, 2))
    }
}

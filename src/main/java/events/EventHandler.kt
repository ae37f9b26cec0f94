package events

import android.os.Bundle

/**
 * Takes the analytics events that the crash reporter forwards (DeferredAnalytics holds one and
 * swaps it once the analytics connector is there; PuzzleEventReporter is the first one).
 */
interface EventHandler {
    fun forwardBundle(bundle: Bundle?)
}

// Written from its callers: the journey load results EventCollector case 3 turns into the journey page's
// result (ResultStateHolder: success, error, empty). No file of the first commit holds these two; the others it
// reads are LoadInitFail(noCache) and LoadEmpty.
package app.model2

object JourneyLoadStates {
    /** The journey is loaded (the page shows it). */
    object Loaded : JourneyLoadState()
}

/** A successful journey load (the page shows it). */
open class LoadSuccess : JourneyLoadState()

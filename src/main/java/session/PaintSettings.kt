// Written from its callers: session.PaintSettings, which only app/game/events/JourneyLevelKt.kt names (handleExit sets
// DEFAULT_FORMAT back to true after leaving the level page). No file holds it and nothing reads it; only the member the caller
// writes, starting at the value the exit resets it to.
package session

object PaintSettings {
    @JvmField
    var DEFAULT_FORMAT: Boolean = true
}

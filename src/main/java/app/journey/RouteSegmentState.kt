package app.journey

/**
 * Immutable journey segment data: node state, optional level and three status flags.
 */
data class RouteSegmentState(
    val local: JourneyNodeState,
    val level: Int?,
    val isBonusLevel: Boolean,
    val isFinished: Boolean,
    val isNextLevel: Boolean
)

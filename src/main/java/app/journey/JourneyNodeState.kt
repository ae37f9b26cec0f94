package app.journey

/**
 * Which piece of path artwork a journey segment uses. Segments cycle Head, Tail, Middle2, Middle1
 * by position; the first segment is AboveTail, drawn with the tail artwork and only its level button.
 * (JourneyLevelContent2, which draws the segments, calls this enum RelativeAndRelevant.)
 */
enum class JourneyNodeState {
    Head,
    Middle1,
    Middle2,
    Tail,
    AboveTail,
}

package app.journey

/**
 * Which piece of path artwork a journey segment uses. Segments cycle HEAD, TAIL, MIDDLE2, MIDDLE1
 * by position; the first segment is START, drawn with the tail artwork and only its level button.
 */
enum class JourneyNodeState {
    HEAD,
    MIDDLE1,
    MIDDLE2,
    TAIL,
    START,
}

package app.journey.state

/**
 * What happened to a stored puzzle (JigsawDetailState): Delete (ordinal 0) drops it from the
 * lists, Update (ordinal 1) puts its new progress there.
 */
enum class EndDragAnimation {
    Delete,
    Update,
}

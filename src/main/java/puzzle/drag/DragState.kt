package puzzle.drag

/**
 * Stage of one drag in DragController: started, over the target layout, dragged back inside its
 * source, ended, or no drag at all.
 */
enum class DragState {
    Normal,
    DragStart,
    DragOver,
    DragInside,
    DragEnd,
}

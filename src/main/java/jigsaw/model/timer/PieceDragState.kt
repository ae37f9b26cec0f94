package jigsaw.model.timer

/**
 * Where a piece is while the player drags it: at rest, dragged inside the board, or dragged over
 * the tray.
 */
enum class PieceDragState {
    Normal,
    DragInside,
    DragOver,
}

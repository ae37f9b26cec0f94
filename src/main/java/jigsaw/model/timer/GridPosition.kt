package jigsaw.model.timer

/**
 * A difficulty: the board's rows and columns, the player level it needs, the mask drawn for it
 * and its difficulty grade.
 */
data class GridPosition(
    val row: Int,
    val col: Int,
    val requiredLevel: Int,
    val maskResId: Int,
    val difficulty: Int,
) {
    /** PieceItem reads the board's rows and columns under these names. */
    val rowCount: Int
        get() = row
    val colCount: Int
        get() = col

    /** The number of pieces. */
    val size: Int
        get() = row * col
}

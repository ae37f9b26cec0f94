package jigsaw.res

object AnalyticsConstants {
    /** Key reported when a dragged piece is dropped; distinct from the PieceAnalyticsParams keys. */
    const val PIECE_DROP = 5L
}

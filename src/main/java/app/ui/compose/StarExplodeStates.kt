// Written from its callers: the named form app.puzzle.overlay.PieceRenderer builds a StarExplodeState with (the Java class takes the centre packed).
package app.ui.compose

import androidx.compose.ui.geometry.Offset

/** A star burst from [startRadius] to [endRadius] with [exlpodeStarCount] stars around [resetOffset]. */
fun StarExplodeState(
    startRadius: Int,
    endRadius: Int,
    exlpodeStarCount: Int,
    resetOffset: Offset,
): StarExplodeState = StarExplodeState(startRadius, endRadius, exlpodeStarCount, resetOffset.packedValue)

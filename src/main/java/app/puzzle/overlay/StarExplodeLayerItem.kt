/*
 * Holds the mutable state for one overlay star burst: a scale and a translation that both start at
 * zero, and a piece that stays null until set.
 */
package app.puzzle.overlay

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import com.renleria.puzzle.game.core.PieceItem

data class StarExplodeLayerItem (
    val scale: MutableState<Offset> = mutableStateOf(Offset.Companion.Zero),
    val translate: MutableState<Offset> = mutableStateOf(Offset.Companion.Zero),
    val pieceItem: MutableState<PieceItem?> = mutableStateOf(null),
)

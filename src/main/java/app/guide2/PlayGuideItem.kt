/*
 * Holds one guide step: the piece and its size, plus mutable position, scale and finger values
 * that the overlay reads.
 */
package app.guide2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import com.renleria.puzzle.game.core.PieceItem

/**
 * pieceScale and fingerAlpha start at 0, so a new item shows nothing until they change.
 */
data class PlayGuideItem(
    val translate: MutableState<Offset> = mutableStateOf(Offset.Zero),
    val pieceItem: PieceItem,
    val fingerOffset: MutableState<Offset> = mutableStateOf(Offset.Zero),
    val fingerAlpha: MutableState<Float> = mutableFloatStateOf(0f),
    val fingerScale: MutableState<Float> = mutableFloatStateOf(1f),
    val pieceScale: MutableState<Float> = mutableFloatStateOf(0f),
    val pieceSize: Size
)

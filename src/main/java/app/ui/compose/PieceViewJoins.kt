// Written for the start cluster: members app/ui/compose/PuzzlePieceView.kt, PieceListLayout.kt and ItemsMeasurePolicy.kt (the
// board's piece layer, PieceList, which ComposeLambdaWrapper case 9 shows) use under names no file holds. Behaviour from those
// callers and their siblings; readings are marked.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.external.kotlinx.collections.immutable.toPersistentList
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.painter.BitmapPainter
import app.compose.modifier.pulseEffect
import app.game.events.DrawableResult
import app.ui.theme.LocalPieceStyle
import app.ui.theme.PieceStyle
import androidx.compose.ui.layout.ContentScale
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.ui.layout.PlayUiState
import kotlin.math.max
import puzzle.drag.DragLayerManager

/** The style PieceItemView draws its piece with: the bitmap fills the piece's box (see app.ui.theme.PieceStyle). */
internal val DefaultPieceStyle = PieceStyle(ContentScale.FillBounds)

/**
 * The piece's look as a modifier on [modifier]: the piece bitmap painted with the current piece style; with [isSelected] the
 * pulse PieceGroupView gives a shimmering piece (PieceList passes the piece's shimmer state here), with [highlighted] the
 * piece's own alpha state (PieceList passes whether it has one) [reading: the two flags are named differently at each call].
 */
@Composable
internal fun PieceItem.generatePainter(isSelected: Boolean, modifier: Modifier, highlighted: Boolean): Modifier {
    val bitmap = image
    val painter = remember(bitmap) { BitmapPainter(bitmap) }
    val alphaState = alphaState
    var result = modifier
    if (highlighted && alphaState != null) {
        result = result.graphicsLayer { alpha = alphaState.floatValue }
    }
    if (isSelected) {
        result = result.pulseEffect()
    }
    return result.paint(painter, contentScale = LocalPieceStyle.current.contentScale)
}

/**
 * The board layer's transform in PieceList's graphicsLayer block: the Content layer's scale and drag offset, i.e. the body of
 * DrawableResult mode 7 (the content layer's GraphicsLayerScope callback).
 */
internal fun GraphicsLayerScope.LayoutPositionHandler(layer: DragLayerManager) {
    DrawableResult(layer, 7).invoke(this)
}

/** A piece's box on the board grid, in cells (x/y may be fractional while the piece lies off its home cell). */
internal class GridRect(val x: Float, val y: Float, val width: Int, val height: Int)

/** The grid the board is cut into (columns, rows). */
internal class GridSpecies(val gridWidth: Int, val gridHeight: Int)

/** One piece for ItemsMeasurePolicy: its box on the grid and the index of its child among the layout's measurables. */
internal class PuzzleItem(val bounds: GridRect, val measurableIndex: Int)

private val DragLayerManager.jigsawInfo
    get() = (viewModel.stateFlow.value as? PlayUiState)?.jigsawInfo

/** The board picture's width in px as the board shows it (the loaded jigsaw's at dragScale; 0 before it is loaded). */
internal val DragLayerManager.boardWidthPx: Int
    get() = ((jigsawInfo?.width ?: 0) * dragScale).toInt()

/** The board picture's height in px as the board shows it (the loaded jigsaw's at dragScale; 0 before it is loaded). */
internal val DragLayerManager.boardHeightPx: Int
    get() = ((jigsawInfo?.height ?: 0) * dragScale).toInt()

/** The board's grid: the loaded jigsaw's columns and rows (1 x 1 before it is loaded). */
internal val DragLayerManager.activeSpecies: GridSpecies
    get() = jigsawInfo?.let { GridSpecies(max(1, it.col), max(1, it.row)) } ?: GridSpecies(1, 1)

/**
 * ItemsMeasurePolicy for PieceList's list of pieces: each piece becomes a PuzzleItem on its home cell (col, row) moved by its
 * offset from home (offsetX/offsetY, px, as DragCallbacks reads it) in cells, with the child index it is emitted at
 * (PieceList emits one child per piece, in list order).
 */
internal fun ItemsMeasurePolicy(pieces: List<PieceItem>, layer: DragLayerManager): ItemsMeasurePolicy {
    val species = layer.activeSpecies
    val cellWidth = max(1, layer.boardWidthPx / species.gridWidth).toFloat()
    val cellHeight = max(1, layer.boardHeightPx / species.gridHeight).toFloat()
    val items = pieces.mapIndexed { index, piece ->
        PuzzleItem(GridRect(piece.col + piece.offsetX / cellWidth, piece.row + piece.offsetY / cellHeight, 1, 1), index)
    }
    return ItemsMeasurePolicy(items.toPersistentList(), layer)
}

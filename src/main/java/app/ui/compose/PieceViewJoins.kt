// Written from its callers: members app/ui/compose/PuzzlePieceView.kt, PieceListLayout.kt and ItemsMeasurePolicy.kt (the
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
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt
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
    val painter = remember(this) { if (this is PieceGroup) PieceGroupPainter(this) else BitmapPainter(image) }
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

/** A group's look: each member's bitmap at its place in the group's box (as PieceGroupView lays them out), scaled to the box. */
private class PieceGroupPainter(val group: PieceGroup) : Painter() {
    override val intrinsicSize get() = Size(group.sWidth.toFloat(), group.sHeight.toFloat())

    override fun DrawScope.onDraw() {
        val sx = size.width / group.sWidth
        val sy = size.height / group.sHeight
        group.pieceList.forEach {
            drawImage(it.image, dstOffset = IntOffset(((it.sLeft - group.sLeft) * sx).toInt(), ((it.sTop - group.sTop) * sy).toInt()),
                dstSize = IntSize((it.sWidth * sx).roundToInt(), (it.sHeight * sy).roundToInt()))
        }
    }
}

/**
 * The board layer's transform in PieceList's graphicsLayer block: the Content layer's scale and drag offset, i.e. the body of
 * DrawableResult mode 7 (the content layer's GraphicsLayerScope callback).
 */
internal fun GraphicsLayerScope.LayoutPositionHandler(layer: DragLayerManager) {
    DrawableResult(layer, 7).invoke(this)
}

/**
 * A piece's or group's box on the board grid: width and height in cells, x and y in that width and height (fractional while it
 * lies off its home), read from [position] as the layout measures, so that a moved piece is placed anew.
 */
internal class GridRect(val width: Int, val height: Int, private val position: () -> Offset) {
    val x get() = position().x
    val y get() = position().y
}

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
        // A group spans its members' cells from its top left one; x and y count in its own width and height.
        val cells = (piece as? PieceGroup)?.pieceList ?: listOf(piece)
        val col = cells.minOf { it.col }
        val row = cells.minOf { it.row }
        val cols = cells.maxOf { it.col } - col + 1
        val rows = cells.maxOf { it.row } - row + 1
        PuzzleItem(GridRect(cols, rows) {
            // The offset state is read so that a move of the piece measures the layout again.
            piece.stateOffset?.value
            Offset((col + piece.offsetX / cellWidth) / cols, (row + piece.offsetY / cellHeight) / rows)
        }, index)
    }
    return ItemsMeasurePolicy(items.toPersistentList(), layer)
}

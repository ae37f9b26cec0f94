/*
 * Plain JUnit tests, without Robolectric, of pieces on a 3x3 board. The piece helper places a
 * 100x100 piece at x = col*100, y = row*100. The tests check that setRowCol gives index = row*3 +
 * col, the border flag and the edge and diagonal neighbour lists. They also check that checkJoin
 * accepts only edge neighbours, and that PieceGroup recomputes its bounds, sortIndex, border flag
 * and join list as pieces are added, merged or removed.
 */
package com.renleria.puzzle.game.core

import jigsaw.model.timer.GridPosition
import jigsaw.model.timer.PieceDragState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class PieceGroupTest {
    private val grid = GridPosition(row = 3, col = 3, requiredLevel = 0, maskResId = 0, difficulty = 1)

    /** A 100x100 piece of a 3x3 board at its cell, with its join and corner neighbours set. */
    private fun piece(row: Int, col: Int) = PieceItem().apply {
        setRowCol(grid, row, col)
        setSourceBounds(100, 100, col * 100, row * 100, 50, 50)
    }

    @Test
    fun rowColSetsIndexBorderAndNeighbours() {
        val centre = piece(1, 1)
        // 1*3 + 1 = 4.
        assertEquals(4, centre.index)
        assertFalse(centre.isBorder)
        // The order is left 3, right 5, up 1, down 7.
        assertEquals(listOf(3, 5, 1, 7), centre.joinIndexList)
        assertEquals(listOf(0, 2, 6, 8), centre.cornerIndexList)
        val corner = piece(0, 0)
        assertTrue(corner.isBorder)
        // A corner has only two edge neighbours: the piece to its right (1) and the one below (3).
        assertEquals(listOf(1, 3), corner.joinIndexList)
    }

    @Test
    fun joinsOnlyEdgeNeighbours() {
        val centre = piece(1, 1)
        assertTrue(centre.checkJoin(piece(0, 1)))
        // A diagonal neighbour is not joinable.
        assertFalse(centre.checkJoin(piece(0, 0)))
    }

    @Test
    fun groupTakesBoundsSortIndexAndJoinsOfItsPieces() {
        val group = PieceGroup()
        group.addPiece(piece(1, 2))
        group.addPiece(piece(1, 1))
        assertEquals(2, group.size())
        // sortIndex is the smaller of the two pieces' indexes, 5 and 4.
        assertEquals(4, group.sortIndex)
        // The bounds are the union of the pieces' rectangles: x 200..300 and x 100..200 give left
        // 100 and width 200, both in row 1, so top 100 and height 100.
        assertEquals(100, group.sLeft)
        assertEquals(100, group.sTop)
        assertEquals(200, group.sWidth)
        assertEquals(100, group.sHeight)
        // the group's own pieces are no join targets; the neighbours are merged in once each
        assertEquals(listOf(2, 8, 3, 1, 7), group.joinIndexList)
        assertTrue(group.checkJoin(piece(0, 1)))
        // Piece 5 sits in the last column, so the whole group counts as border.
        assertTrue(group.isBorder)
    }

    @Test
    fun addingTheSamePieceTwiceKeepsOne() {
        val group = PieceGroup()
        group.addPiece(piece(0, 0))
        // This is a separate instance for the same cell, and addPiece still treats it as present.
        group.addPiece(piece(0, 0))
        assertEquals(1, group.size())
    }

    @Test
    fun mergingAGroupFlattensItsPiecesAndDragStateReachesThem() {
        val a = PieceGroup().apply { addPiece(piece(0, 0)); addPiece(piece(0, 1)) }
        val b = PieceGroup().apply { addPiece(piece(1, 0)) }
        // b's piece 3 lies directly below a's piece 0.
        assertTrue(a.checkJoin(b))
        a.addPiece(b)
        assertEquals(3, a.size())
        assertTrue(a.pieceList.none { it is PieceGroup })
        // The merged group becomes the parent of b.
        assertEquals(a, b.parent)
        a.updateDragState(PieceDragState.DragInside)
        assertTrue(a.pieceList.all { it.dragState == PieceDragState.DragInside })
    }

    @Test
    fun removingAPieceRebuildsBounds() {
        val group = PieceGroup().apply { addPiece(piece(0, 0)); addPiece(piece(0, 1)); addPiece(piece(0, 2)) }
        // Removal also matches a fresh instance for the same cell.
        group.removePiece(piece(0, 2))
        assertEquals(2, group.size())
        assertEquals(200, group.sWidth)
        // The remaining pieces 0 and 1 give sortIndex 0 and width 200.
        assertEquals(0, group.sortIndex)
    }
}

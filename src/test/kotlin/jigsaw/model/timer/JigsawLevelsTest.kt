/*
 * Tests the jigsaw level helpers: choosing a grid by piece count, merging saved progress into
 * freshly cut pieces, cutting a bitmap into a row-by-column grid, and loading a saved puzzle with
 * its progress file. Saved progress is written as Gson JSON at progressPath, so loadJigsaw reads
 * it back as it would a real save.
 */
package jigsaw.model.timer

import android.graphics.Bitmap
import android.os.Parcel
import app.journey.state.EventSource
import app.remoteconfig.RemoteConfigApplier
import app.util2.FileUtils
import com.google.gson.Gson
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.JigsawDetail
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class JigsawLevelsTest {
    /**
     * The 2x2 grid of the merge test; piece() sets each piece's row and column in it, from which
     * its index follows.
     */
    private val grid = GridPosition(row = 2, col = 2, requiredLevel = 0, maskResId = 0, difficulty = 1)

    private fun piece(row: Int, col: Int) = PieceItem().apply {
        setRowCol(grid, row, col)
        setSourceBounds(10, 10, col * 10, row * 10, 5, 5)
    }

    @Test
    fun difficultyIsChosenByPieceCountAndFallsBackTo8x8() {
        assertEquals(10, JigsawLevels.findLevelBySize(100)!!.row)
        RemoteConfigApplier.currentLevelSize = 144
        assertEquals(12, JigsawLevels.getCurrentLevel().col)
        // 50 matches no level size, so getCurrentLevel falls back to the 8-row grid.
        RemoteConfigApplier.currentLevelSize = 50
        assertEquals(8, JigsawLevels.getCurrentLevel().row)
    }

    @Test
    fun mergeProgressKeepsSavedGroupsAndPlacesAndAppendsTheRest() {
        val savedGroup = PieceGroup().apply { addPiece(piece(0, 0)); addPiece(piece(0, 1)) }
        val savedPlaced = piece(1, 1).apply { updatePlace(4) }
        val fresh = arrayListOf(piece(0, 0), piece(0, 1), piece(1, 0), piece(1, 1))
        // Saved: a group of (0,0) and (0,1), plus (1,1) placed at 4. The merge rebuilds the group
        // from the fresh objects, then takes fresh (1,1) marked placed, then appends the leftover
        // (1,0): 3 entries from 4 pieces.
        val merged = JigsawLevels.mergeProgress(listOf(savedGroup, savedPlaced), ArrayList(fresh))
        assertEquals(3, merged.size)
        val group = merged[0] as PieceGroup
        assertEquals(listOf(fresh[0], fresh[1]), group.pieceList)
        assertSame(fresh[3], merged[1])
        assertTrue(merged[1].isPlaced)
        assertSame(fresh[2], merged[2])
    }

    @Test
    fun pictureIsCutIntoRowByColPiecesWithJoinNeighbours() {
        val picture = Bitmap.createBitmap(31, 21, Bitmap.Config.ARGB_8888)
        val pieces = JigsawLevels.cutPicture(picture, GridPosition(row = 2, col = 3, requiredLevel = 0, maskResId = 0, difficulty = 1))
        assertEquals((0..5).toList(), pieces.map { it.index })
        val last = pieces[5]
        // The last row and column take the pixels left over: 31 / 3 = 10, so 11 wide; 21 / 2 = 10, so 11 high.
        assertEquals(listOf(20, 10, 11, 11), listOf(last.sLeft, last.sTop, last.sWidth, last.sHeight))
        assertEquals(11, last.image.width)
        // Piece 1 is row 0, column 1 of the 2x3 grid, so its neighbours are 0 (left), 2 (right)
        // and 4 (below, 1 + 3).
        assertEquals(listOf(0, 2, 4), pieces[1].joinIndexList)
        // With two rows every piece touches an edge, so all count as border pieces.
        assertTrue(pieces.all { it.isBorder && it.inList() })
    }

    @Test
    fun loadingCutsTheSavedPictureAtTheChosenSizeAndRestoresSavedGroups() {
        val id = "h15test"
        val detail = object : JigsawDetail {
            override val uuid = id
            override val bean = JigsawBean(uuid = id)
            // 36 pieces selects the 6x6 level, which sets both the cut and the progress path used
            // below.
            override val attr = JigsawAttr(uuid = id, piece = 36)
            override val category = ""
            override val location = 0
            override val source = EventSource.entries[0]
            override fun describeContents() = 0
            override fun writeToParcel(dest: Parcel, flags: Int) {}
        }
        val pictureFile = File(JigsawLevels.resolveJigsawFile(id, null))
        pictureFile.parentFile!!.mkdirs()
        pictureFile.outputStream().use { Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val six = JigsawLevels.findLevelBySize(36)!!
        val group = PieceGroup().apply {
            addPiece(PieceItem().apply { setRowCol(six, 0, 0) })
            addPiece(PieceItem().apply { setRowCol(six, 0, 1) })
            updatePlace(2)
        }
        // Progress is keyed by rows, columns and id, so it must sit at the 6x6 path for loadJigsaw
        // to find it.
        File(JigsawLevels.progressPath(6, 6, id)).writeText(Gson().toJson(listOf<Any>(group)))

        val info = JigsawLevels.loadJigsaw(detail)
        assertEquals(listOf(6, 6, 60, 60), listOf(info.row, info.col, info.width, info.height))
        // Of 36 pieces, the two in the saved group collapse into one entry: 36 - 2 + 1 = 35.
        assertEquals(35, info.pieceList.size)
        val restored = info.pieceList[0] as PieceGroup
        assertEquals(listOf(0, 1), restored.pieceList.map { it.index })
        assertTrue(restored.inLayout() && restored.pieceList.all { it.inLayout() })
        assertTrue(info.pieceList.drop(1).all { it.inList() })
        pictureFile.parentFile!!.deleteRecursively()
    }

    @Test
    fun aDownloadThatCannotBeMovedIsReportedAsFailed() {
        val dir = File(JigsawLevels.resolveJigsawFile("h16test", null)).parentFile!!
        // The test never creates missing.tmp, so moveFile has no source and reports false.
        assertFalse("no file was downloaded, so none is moved", FileUtils.moveFile(File(dir, "missing.tmp").path, File(dir, "h16test.rsc").path))
        dir.deleteRecursively()
    }
}

package app.game.events

import app.banner.action.pendingGifts
import androidx.compose.ui.graphics.ImageBitmap
import app.journey.state.journeyStateOf
import com.renleria.puzzle.bean.JigsawBean
import com.renleria.puzzle.bean.JourneyBean
import com.renleria.puzzle.bean.JourneyLevelBean
import com.renleria.puzzle.data.db.entity.JigsawAttr
import com.renleria.puzzle.data.model.JourneyLevelDetail
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import jigsaw.model.timer.GridPosition
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import sizing.LevelType

/**
 * What each journey mode leaves the player to place once the pieces are cut (a level is won when every piece is placed),
 * and which levels offer a gift.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JourneyModeTest {
    /** The level's presenter with the n x n pieces of its board cut, after its mode's step. */
    private fun game(type: Int, n: Int, p2: Int): JourneyPuzzleGame {
        val level = JourneyLevelBean(sort = 1, uuid = "l$type", gameType = type, difficultyTypeP1 = n * n, difficultyTypeP2 = p2)
        val detail = JourneyLevelDetail("l$type", JigsawBean(uuid = "l$type"), 0L, "", JigsawAttr("l$type"), levelBean = level, themeName = "")
        val grid = GridPosition(row = n, col = n, requiredLevel = 0, maskResId = 0, difficulty = 1)
        return JourneyPuzzleGame(detail, grid, LevelType.fromGameType(type)).apply {
            for (r in 0 until n) for (c in 0 until n) pieces += PieceItem().apply { setRowCol(grid, r, c); image = ImageBitmap(1, 1) }
            runBlocking { onPiecesLoaded() }
        }
    }

    private fun JourneyPuzzleGame.free() = pieces.count { it.place != 4 }

    @Test
    fun finalTouchFixesAllButItsCountAndPieceHunterLeavesItsHintsFree() {
        assertEquals(6, game(1, 6, 6).free())
        assertEquals(4, game(3, 6, 4).free())
        // A hunt of half the board or more is cut to 4 pieces.
        assertEquals(4, game(3, 6, 20).free())
        assertEquals(36, game(0, 6, 0).free())
        // On a 3 x 3 board the fallback of ten free pieces leaves the whole board free.
        assertEquals(9, game(1, 3, 6).free())
    }

    @Test
    fun blockFitPlaysTheWholeBoardInBlocks() {
        val pieces = game(2, 12, 36).pieces
        assertTrue(pieces.all { it is PieceGroup })
        assertEquals(144, pieces.sumOf { (it as PieceGroup).size() })
        assertTrue("blocks of at least two pieces", pieces.all { (it as PieceGroup).size() >= 2 })
    }

    @Test
    fun aGiftIsOfferedForAFinishedGiftLevelUntilItIsTaken() {
        val levels = listOf(1, 2, 3).map { JourneyLevelBean(sort = it, uuid = "l$it", hasGift = if (it == 2) 0 else 1) }
        val state = journeyStateOf(JourneyBean(uuid = "j", levelsData = levels))
        assertEquals(emptyList<String>(), state.pendingGifts.map { it.uuid })
        state.levelStates.forEach { it.isClaimed.value = true }
        assertEquals(listOf("l1", "l3"), state.pendingGifts.map { it.uuid })
        state.levelStates[0].isExpanded.value = true
        assertEquals(listOf("l3"), state.pendingGifts.map { it.uuid })
    }
}

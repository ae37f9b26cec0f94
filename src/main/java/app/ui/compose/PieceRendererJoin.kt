// Written from its callers: the first commit's callers (SizedPieceContent from Java, PieceItemLazyContent from Kotlin) name the
// board's piece renderers as members of PieceRenderer, while PieceRenderer.kt holds them as top-level functions; each member
// forwards to the top-level function of the same name and arguments.
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import app.ui.compose.renderPieceGroup as renderPieceGroupTopLevel
import app.ui.compose.renderPieceItem as renderPieceItemTopLevel

object PieceRenderer {
    @JvmStatic
    @Composable
    fun renderPieceItem(modifier: Modifier, boardWidth: Float, boardHeight: Float, pieceSize: Float, pieceItem: PieceItem) {
        renderPieceItemTopLevel(modifier, boardWidth, boardHeight, pieceSize, pieceItem)
    }

    @JvmStatic
    @Composable
    fun renderPieceGroup(modifier: Modifier, boardWidth: Float, boardHeight: Float, baseBlockSize: Float, pieceGroup: PieceGroup) {
        renderPieceGroupTopLevel(modifier, boardWidth, boardHeight, baseBlockSize, pieceGroup)
    }
}

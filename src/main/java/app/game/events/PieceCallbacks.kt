package app.game.events

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem
import puzzle.drag.DragLayerManager

/**
 * The tray renderer's callbacks, built from the merged lambda classes that hold their bodies:
 * a piece's (or group's) offset inside its tray cell is PieceItemFunction kind 13, and the tray
 * list's layout callback is DrawableResult mode 2 (it places the BottomList drag handler).
 */
@Suppress("UNCHECKED_CAST")
internal object PieceCallbacks {

    fun PieceItemFunction(pieceItem: PieceItem): Density.() -> IntOffset =
        app.game.events.PieceItemFunction(pieceItem, 13) as Density.() -> IntOffset

    fun PieceMapper(pieceGroup: PieceGroup): Density.() -> IntOffset =
        app.game.events.PieceItemFunction(pieceGroup, 13) as Density.() -> IntOffset

    fun LayoutPositionHandler(dragLayerManager: DragLayerManager): (LayoutCoordinates) -> Unit =
        DrawableResult(dragLayerManager, 2) as (LayoutCoordinates) -> Unit
}

/*
 * Draws a stack of puzzle pieces on an overlay, each at its own scale and offset. renderPieceStack
 * goes through the OverlayerItem entries and skips those without a piece. It shows each remaining
 * piece through PieceItemView inside a full-size layer that takes its transform from the entry's
 * scale and translate states.
 */
package app.puzzle.overlay

import android.annotation.SuppressLint
import app.screen.ScreenMetrics
import app.ui.compose.PieceItemView
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

object PieceStackRenderer {
    @SuppressLint("RememberReturnType")
    @Composable
    fun renderPieceStack(itemList: SnapshotStateList<OverlayerItem>) {
        if (itemList.isEmpty()) {
            return
        }
        itemList.forEach { overlayer ->
            val pieceItem = overlayer.pieceItem.value ?: return@forEach
            Box(modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // The states are read inside the layer block, so moving or scaling a piece
                    // updates only its layer.
                    val scaleEach = overlayer.scale.value
                    val translateEach = overlayer.translate.value
                    scaleX = scaleEach.x
                    scaleY = scaleEach.y

                    translationX = translateEach.x
                    translationY = translateEach.y
                }
            ) {
                // Stack pieces are drawn unselected and unhighlighted, and their size converts
                // pixels to dp by dividing by ScreenMetrics.density.
                PieceItemView(
                    modifier = Modifier.size(
                        (pieceItem.sWidth / ScreenMetrics.density).dp,
                        (pieceItem.sHeight / ScreenMetrics.density).dp
                    ),
                    pieceItem = pieceItem,
                    isSelected = false,
                    highlighted = false
                )
            }
        }
    }
}

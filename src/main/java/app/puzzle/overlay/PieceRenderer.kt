/*
 * Draws the star-burst effects of puzzle pieces on an overlay. renderPieceList moves and scales
 * one full-size layer per StarExplodeLayerItem and passes its piece to renderPieceItem.
 * renderPieceItem sends groups to renderPieceGroup, which lays out one slot per member through
 * PieceGroupMeasurePolicy. A single piece or a group member shows StarExplode only while its
 * stateExplode flag is true.
 */
package app.puzzle.overlay

import android.annotation.SuppressLint
import app.screen.ScreenMetrics
import app.ui.compose.StarExplode
import app.ui.compose.StarExplodeState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.dp
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

internal object PieceRenderer {

    @SuppressLint("RememberReturnType")
    @Composable
    fun renderPieceList(itemList: SnapshotStateList<StarExplodeLayerItem>) {
        // Entries whose pieceItem is still null are skipped, so an entry can sit in the list
        // before a piece is assigned.
        itemList.forEach { star ->
            val pieceItem = star.pieceItem.value ?: return@forEach
            Box(modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Scale and translation are read inside the graphicsLayer block, so changing
                    // these states updates the layer without recomposing the Box content.
                    val scaleEach = star.scale.value
                    val translateEach = star.translate.value
                    scaleX = scaleEach.x
                    scaleY = scaleEach.y

                    translationX = translateEach.x
                    translationY = translateEach.y
                }
            ) {
                // Size turns piece pixels into dp: with sWidth 300 and density 3.0 the slot is
                // 100.dp wide.
                renderPieceItem(
                    modifier = Modifier.Companion.size(
                        (pieceItem.sWidth / ScreenMetrics.density).dp,
                        (pieceItem.sHeight / ScreenMetrics.density).dp
                    ),
                    pieceItem = pieceItem
                )
            }
        }
    }

    @Composable
    fun renderPieceItem(modifier: Modifier, pieceItem: PieceItem) {
        if (pieceItem is PieceGroup) {
            renderPieceGroup(modifier = modifier, pieceGroup = pieceItem)
        } else {
            if (pieceItem.stateExplode.value) {
                Box(modifier = Modifier.fillMaxSize()) {
                    // Burst radii scale with piece width: sWidth 200 gives a start radius of 100
                    // and an end radius of 300, and the star count is picked from 5 to 7
                    // inclusive.
                    val startRadius = (pieceItem.sWidth * 0.5f).toInt()
                    val endRadius = (pieceItem.sWidth * 1.5f).toInt()
                    StarExplode(
                        Modifier,
                        state = StarExplodeState(
                            startRadius = startRadius,
                            endRadius = endRadius,
                            exlpodeStarCount = (5..7).random(),
                            resetOffset = Offset(
                                pieceItem.sCenterX.toFloat(),
                                pieceItem.sCenterY.toFloat()
                            )
                        )
                    )
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun renderPieceGroup(modifier: Modifier, pieceGroup: PieceGroup) {
        // Keyed on pieceGroup, so the policy is rebuilt only when a different group instance is
        // passed.
        val measurePolicy = remember(pieceGroup) {
            PieceGroupMeasurePolicy(pieceGroup = pieceGroup)
        }
        Layout(
            content = {
                pieceGroup.pieceList.forEach { item ->

                    val isStartExplode = item.stateExplode.value

                    // Each member gets a Box whether or not it explodes, so Layout receives one
                    // child per pieceList entry, in list order.
                    Box(modifier = Modifier.fillMaxSize()) {
                        if (isStartExplode) {
                            // Remembered inside the if, so this burst state lasts only while
                            // stateExplode stays true and is built fresh the next time it turns
                            // true.
                            val starExplodeState = remember {
                                val startRadius = (item.sWidth * 0.5f).toInt()
                                val endRadius = (item.sWidth * 1.5f).toInt()
                                StarExplodeState(
                                    startRadius = startRadius,
                                    endRadius = endRadius,
                                    exlpodeStarCount = item.explodeStarCount,
                                    resetOffset = Offset(
                                        item.sCenterX.toFloat(),
                                        item.sCenterY.toFloat()
                                    )
                                )
                            }
                            StarExplode(Modifier, state = starExplodeState)
                        }
                    }
                }
            },
            modifier = modifier,
            measurePolicy = measurePolicy
        )
    }
}

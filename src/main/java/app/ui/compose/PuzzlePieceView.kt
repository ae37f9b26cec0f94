/*
 * Renders puzzle pieces. PieceItemView draws a single piece with DefaultPieceStyle provided.
 * PieceGroupView composes one full-size image per piece in the group and lets
 * PieceGroupMeasurePolicy size and place them.
 */
package app.ui.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment.Companion.Center
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale.Companion.FillBounds
import androidx.compose.ui.layout.Layout
import app.compose.modifier.pulseEffect
import app.ui.theme.LocalPieceStyle
import com.renleria.puzzle.game.core.PieceGroup
import com.renleria.puzzle.game.core.PieceItem

@Composable
internal fun PieceItemView(
    modifier: Modifier,
    pieceItem: PieceItem,
    isSelected: Boolean,
    highlighted: Boolean
) {
    // Any LocalPieceStyle read inside this block sees DefaultPieceStyle, whatever an outer
    // provider set.
    CompositionLocalProvider(LocalPieceStyle provides DefaultPieceStyle) {
        // The piece builds the Box's whole modifier from the incoming modifier and its selected
        // and highlighted flags.
        Box(modifier = pieceItem.generatePainter(isSelected, modifier, highlighted))
    }
}

@Composable
fun PieceGroupView(modifier: Modifier, group: PieceGroup) {
    Layout(
        content = {
            group.pieceList.forEach {
                Image(
                    bitmap = it.image,
                    contentDescription = null,
                    contentScale = FillBounds,
                    alignment = Center,
                    modifier = if (it.stateShimmer?.value ?: false) {
                        Modifier.fillMaxSize().pulseEffect()
                    } else {
                        Modifier.fillMaxSize()
                    }
                )
            }

        },
        modifier = modifier,
        measurePolicy = remember(group) { PieceGroupMeasurePolicy(group) }
    )
}

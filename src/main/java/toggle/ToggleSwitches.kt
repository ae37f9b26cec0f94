/*
 * Draws an on/off switch as a pill-shaped track with a round thumb, and animates the thumb between
 * the two ends whenever checked changes. All sizes arrive as plain Float values and are turned
 * into dp here. Both colours are picked from checked on each recomposition; only the thumb's
 * position is animated.
 */
package toggle

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The debug screen's on/off switch (the row around it handles the click). */
object ToggleSwitches {

    /**
     * A [width] x [height] track in [checkedTrackColor] or [uncheckedTrackColor] with a round thumb
     * inset by [thumbPadding] that slides to the end while [checked].
     */
    @Composable
    fun ToggleSwitch(
        checked: Boolean,
        modifier: Modifier = Modifier,
        width: Float,
        height: Float,
        checkedThumbColor: Color,
        uncheckedThumbColor: Color,
        uncheckedTrackColor: Color,
        checkedTrackColor: Color,
        thumbPadding: Float,
    ) {
        // Thumb diameter is the height less the padding on both sides; for example, height 24 and
        // padding 2 give a 20dp circle with 2dp above and below.
        val thumbSize = height - thumbPadding * 2
        // The travel is width minus height, because the padded thumb box is height wide; width 44
        // and height 24 give 20dp, so the box ends flush with the track's end.
        val thumbOffset = animateDpAsState(if (checked) (width - height).dp else 0.dp, label = "")
        // Corners of half the height turn the track's ends into semicircles, and CenterStart
        // centres the thumb vertically with offset 0 at the start.
        Box(
            modifier = modifier
                .size(width.dp, height.dp)
                .background(if (checked) checkedTrackColor else uncheckedTrackColor, RoundedCornerShape(height.dp / 2)),
            contentAlignment = Alignment.CenterStart
        ) {
            // Offset comes first so the whole padded box moves; padding then keeps the circle
            // thumbPadding away from each track edge, and the background after size fills only the
            // circle.
            Box(
                modifier = Modifier
                    .offset(x = thumbOffset.value)
                    .padding(thumbPadding.dp)
                    .size(thumbSize.dp)
                    .background(if (checked) checkedThumbColor else uncheckedThumbColor, CircleShape)
            )
        }
    }
}

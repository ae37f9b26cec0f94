package app.progress

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * `ltr` holds the stroke cap, and `fraction` is read as dp.
 */
class LinearSegmentDrawLambda(
    val ltr: StrokeCap,
    val fraction: Float,
    val progress: () -> Float,
    val trackColor: Color,
    val progressColor: Color
) : (DrawScope) -> Unit {

    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            // The stroke is as thick as the bar is tall, so it fills the height.
            val strokeWidth = size.height
            // The gap grows by the bar height unless the caps are flat or the bar is taller than wide.
            val strokeCapOffset =
                if (ltr == StrokeCap.Butt || size.height > size.width) fraction.dp else fraction.dp + strokeWidth.toDp()
            // This is the gap as a share of the width. For example, 4dp with Butt caps on a 200dp
            // bar gives 0.02.
            val endFraction = strokeCapOffset / size.width.toDp()
            val currentFraction = progress()
            // The track starts after the progress plus the gap, clamped to the bar.
            val trackStart = (min(currentFraction, endFraction) + currentFraction).coerceIn(0f, 1f)
            // The track is drawn first so that the progress segment paints over it.
            drawLinearSegment(
                trackStart,
                1f,
                trackColor,
                strokeWidth,
                ltr
            )
            // The shown caller passes progress already clamped to 0..1.
            drawLinearSegment(
                0f,
                currentFraction,
                progressColor,
                strokeWidth,
                ltr
            )
        }
    }
}

/*
 * Draws determinate progress as a stroke that traces a rounded-rectangle outline over a full track
 * of the same shape, and reports the clamped value to accessibility. The composable builds the
 * inputs and hands drawing to the path-based DrawableResult, which fills the remembered outline on
 * first draw and reuses the two state holders for each frame's segment.
 */
package app.progress

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

@Composable
fun DeterminateCircularProgress(
    progress: () -> Float,
    modifier: Modifier,
    strokeSize: Float,
    indicatorColor: Color,
    strokeWidth: Float,
    trackColor: Color,
    cap: StrokeCap
) {
    // Read on each call, so the latest value is clamped when drawn; for example 1.4 becomes 1 and
    // -0.2 becomes 0.
    val coercedProgress = { progress().coerceIn(0f, 1f) }
    val density = LocalDensity.current
    // strokeWidth is taken as dp and converted to pixels with the current density.
    val stroke = with(density) { Stroke(width = strokeWidth.dp.toPx(), cap = cap) }
    val path = remember { mutableStateOf(Path()) }
    val pathMeasure = remember { mutableStateOf(PathMeasure()) }
    val outerPath = remember { Path() }
    Canvas(
        modifier.semantics(mergeDescendants = true) {
            progressBarRangeInfo = ProgressBarRangeInfo(coercedProgress(), 0f..1f, 0)
        },
        remember(outerPath, strokeSize, coercedProgress, trackColor, stroke, indicatorColor) {
            DrawableResult(
                outerPath,
                strokeSize,
                coercedProgress,
                trackColor,
                stroke,
                indicatorColor,
                path,
                pathMeasure
            )
        }
    )
}

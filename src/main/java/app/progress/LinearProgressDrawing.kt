/*
 * Draws determinate linear progress: the composable clamps progress, exposes it to accessibility
 * and passes drawing to LinearSegmentDrawLambda, which calls drawLinearSegment for the track and
 * then the filled part. drawLinearSegment turns fractions of the width into a horizontal line,
 * mirrored in right-to-left layouts.
 */
package app.progress

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection

fun DrawScope.drawLinearSegment(
    start: Float,
    end: Float,
    color: Color,
    strokeWidth: Float,
    strokeCap: StrokeCap
) {
    val width = size.width
    // Lines are drawn at half the canvas height, its vertical centre.
    val strokeCapOffset = size.height / 2

    val ltr = layoutDirection == LayoutDirection.Ltr
    // In right-to-left layouts the segment is mirrored. For example, start 0 and end 0.3 on a
    // 200px width draw from x=140 to x=200.
    // Rounded and square caps extend past the segment ends, so keep them inside the width.
    val capped = strokeCap != StrokeCap.Butt
    // With a visible cap, a zero-length segment would still paint a dot of cap, so nothing is
    // drawn.
    if (capped && end == start) return
    // For example a 10px stroke on a 200px width clamps both ends to 5..195 px.
    val capInset = minOf(strokeWidth, width) / 2
    val rtlStart = ((if (ltr) start else 1 - end) * width)
        .let { if (capped) it.coerceIn(capInset, width - capInset) else it }
    val rtlEnd = ((if (ltr) end else 1 - start) * width)
        .let { if (capped) it.coerceIn(capInset, width - capInset) else it }
    drawLine(
        color,
        Offset(rtlStart, strokeCapOffset),
        Offset(rtlEnd, strokeCapOffset),
        strokeWidth,
        strokeCap
    )
}
@Composable
fun DeterminateLinearProgress(
    progress: () -> Float,
    modifier: Modifier,
    progressColor: Color,
    trackColor: Color,
    cap: StrokeCap,
    strokeWidth: Float
) {
    val coercedProgress = { progress().coerceIn(0f, 1f) }
    Canvas(
        modifier
            .semantics(mergeDescendants = true) {
                progressBarRangeInfo = ProgressBarRangeInfo(coercedProgress(), 0f..1f, 0)
            },
        remember(coercedProgress, cap) {
            // strokeWidth becomes the lambda's gap in dp between progress and track; the drawn
            // thickness comes from the canvas height.
            LinearSegmentDrawLambda(
                cap,
                strokeWidth,
                coercedProgress,
                trackColor,
                progressColor
            )
        }
    )
}

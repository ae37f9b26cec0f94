/*
 * Draws one of two progress indicators, chosen by kind: 0 strokes a partial segment along a
 * rounded-rectangle outline, and 1 draws a rotating arc over a full circular track. Each public
 * constructor fixes kind and stores its inputs in the untyped fields, and invoke casts them back
 * by kind, so the fields must match the constructor that set kind. The instance serves as a canvas
 * draw lambda.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.progress

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.material3.CircularIndicatorDiameter
import androidx.compose.material3.drawCircularIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class DrawableResult private constructor(
    val kind: Int,
    val trackColor: Color,
    val stroke: Stroke,
    val strokeSize: Float,
    val indicatorColor: Color,
    val path: Any?,
    val progress: Any?,
    val pathState: State<Any?>,
    val measureState: State<Any?>
) : (DrawScope) -> Unit {

    /**
     * Kind 1: rotation, end angle, start angle and base rotation go into path, progress, pathState
     * and measureState in that order, and are read back as numbers when drawing.
     */
    constructor(
        strokeSize: Float,
        trackColor: Color,
        indicatorColor: Color,
        currentRotation: InfiniteTransition.TransitionAnimationState<*, *>,
        endAngle: InfiniteTransition.TransitionAnimationState<*, *>,
        startAngle: InfiniteTransition.TransitionAnimationState<*, *>,
        baseRotation: InfiniteTransition.TransitionAnimationState<*, *>,
        stroke: Stroke
    ) : this(1, trackColor, stroke, strokeSize, indicatorColor, currentRotation, endAngle, startAngle, baseRotation)

    /**
     * Kind 0: drawing appends the outline to path while it is empty. progress is multiplied by the
     * outline length, so 0..1 covers none of it through all of it.
     */
    constructor(
        path: Path,
        strokeSize: Float,
        progress: () -> Float,
        trackColor: Color,
        stroke: Stroke,
        indicatorColor: Color,
        pathState: MutableState<Path>,
        measureState: MutableState<PathMeasure>
    ) : this(0, trackColor, stroke, strokeSize, indicatorColor, path, progress, pathState, measureState)

    override fun invoke(drawScope: DrawScope) {
        when(kind) {
            0 -> with(drawScope) {
                val outerPath = path as Path
                val progressFn = progress as Function0<*>
                val segmentPath = pathState as MutableState<*>
                val measure = measureState as MutableState<*>
                // The outline is built only while the path is empty, so the size seen on the first
                // draw fixes its shape for later frames.
                if (outerPath.isEmpty) {
                    // Rounded rectangle outline, starting at the top centre and running clockwise.
                    var cornerRadius = strokeSize.dp.toPx()
                    val width = size.width
                    val height = size.height
                    val halfMin = min(width, height) / 2f
                    // The radius is capped at half the shorter side; for example 200 by 100 px
                    // with a radius of 80 px becomes 50, making the short sides full semicircles.
                    if (cornerRadius > halfMin) {
                        cornerRadius = halfMin
                    }
                    val diameter = cornerRadius * 2f
                    outerPath.moveTo(width / 2f, 0f)
                    val topRight = width - cornerRadius
                    outerPath.lineTo(topRight, 0f)
                    outerPath.arcTo(
                        Rect(topRight - cornerRadius, 0f, topRight + cornerRadius, diameter + 0f),
                        -90f,
                        90f,
                        false
                    )
                    val bottomRight = height - cornerRadius
                    outerPath.lineTo(width, bottomRight)
                    outerPath.arcTo(
                        Rect(width - diameter, bottomRight - cornerRadius, width, bottomRight + cornerRadius),
                        0f,
                        90f,
                        false
                    )
                    outerPath.lineTo(cornerRadius, height)
                    outerPath.arcTo(
                        Rect(cornerRadius - cornerRadius, height - diameter, cornerRadius + cornerRadius, height),
                        90f,
                        90f,
                        false
                    )
                    outerPath.lineTo(0f, cornerRadius)
                    outerPath.arcTo(Rect(0.0f, 0.0f, diameter + 0f, diameter), 180f, 90f, false)
                    outerPath.lineTo(width / 2f, 0f)
                    outerPath.close()
                }
                (segmentPath.value as Path).reset()
                (measure.value as PathMeasure).setPath(outerPath, false)
                // The segment path was reset above so getSegment does not append to the last
                // frame's segment; at progress 0.5 the segment covers half the perimeter, running
                // clockwise from the top centre to the bottom centre.
                val length = (measure.value as PathMeasure).length
                (measure.value as PathMeasure).getSegment(
                    0f,
                    (progressFn() as Number).toFloat() * length,
                    segmentPath.value as Path
                )
                // Track first so the indicator segment paints over it.
                drawPath(outerPath, trackColor, style = stroke)
                drawPath(
                    segmentPath.value as Path,
                    indicatorColor,
                    style = stroke
                )
            }
            else -> with(drawScope) {
                val currentRotation = path as State<*>
                val endAngle = progress as State<*>
                drawCircularIndicator(0f, 360f, trackColor, stroke)
                // Each whole rotation step advances 216 degrees, wrapped to 0..360; for example a
                // value of 3 gives 648 % 360 = 288.
                val rotationOffset = (currentRotation.value as Number).toInt() * 216f % 360f
                val endValue = (endAngle.value as Number).toFloat()
                val startAngle = pathState
                val sweep = abs(endValue - (startAngle.value as Number).toFloat())
                // Base rotation plus the step offset, minus 90 so angle zero sits at the top
                // rather than at three o'clock.
                val offset = (measureState.value as Number).toFloat() + (rotationOffset - 90f)
                val start = (startAngle.value as Number).toFloat() + offset
                // Angle taken up by a non-flat cap, converted from radians to degrees.
                val capOffset = if (stroke.cap == StrokeCap.Butt) {
                    0f
                } else {
                    // Half the angle a cap of strokeSize dp spans on the indicator's radius; the
                    // arc start is pushed forward by it.
                    strokeSize.dp / (CircularIndicatorDiameter / 2) * 57.29578f / 2f
                }
                // A sweep of at least 0.1 degrees keeps an arc visible when the start and end
                // angles coincide.
                drawCircularIndicator(capOffset + start, max(sweep, 0.1f), indicatorColor, stroke)
            }
        }
    }
}

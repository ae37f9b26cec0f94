/*
 * A layout and draw modifier sizes a node around a Painter and paints it. measure hands the child
 * constraints whose minimums are raised to the painter's scaled size, and the four intrinsic
 * queries return results that match those constraints. draw then paints the scaled painter,
 * aligned in the node's bounds, beneath the child content. computeScaledSize is shared by
 * measuring, intrinsics and drawing, so all three agree on one size. A painter whose intrinsic
 * size is Unspecified adds no size demand of its own.
 */
package app.image2

import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.draw.DrawModifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.times
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.platform.InspectorValueInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrainHeight
import androidx.compose.ui.unit.constrainWidth
import kotlin.math.roundToInt
import androidx.compose.ui.graphics.painter.Painter as ConfigValue

class ContentPainterModifier(
    val painter: ConfigValue,
) : InspectorValueInfo(NoInspectorInfo), LayoutModifier, DrawModifier {
    /**
     * These are not constructor parameters, so every instance is centered, scaled with Fit and
     * drawn at default alpha. equals and hashCode still include them.
     */
    val alignment: Alignment = Alignment.Center
    val contentScale: ContentScale = ContentScale.Fit
    val alpha: Float = DefaultAlpha

    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        // With no intrinsic size the painter imposes nothing, so the child's own answer is
        // returned unchanged.
        if (painter.intrinsicSize == Size.Unspecified)
            return measurable.minIntrinsicWidth(i)
        // modifyConstraints copies the constraints and changes only their minimums, so the height
        // given to the child here is i itself.
        val layoutWidth = measurable.minIntrinsicWidth(
            modifyConstraints(
                modifiedConstraints = Constraints(maxHeight = i)
            ).maxHeight
        )
        // Fits the painter into the child's width by i. For a child 100 wide, i = 300 and a 50x50
        // painter, Fit picks min(2, 6) = 2, which gives 100x100, so the result is max(100, 100) =
        // 100.
        val scaledSize = computeScaledSize(
            srcSize = Size(
                width = layoutWidth.toFloat(),
                height = i.toFloat()
            )
        )
        val layoutHeight = maxOf(
            scaledSize.width.roundToInt(), layoutWidth
        )
        return layoutHeight
    }

    /**
     * The result is the painter's intrinsic size multiplied by the contentScale factor for
     * srcSize. For srcSize 300x300 and a 100x50 painter, Fit uses min(3, 6) = 3, which gives
     * 300x150.
     */
    fun computeScaledSize(srcSize: Size): Size {
        // An empty source gives Zero, so a zero-sized node draws and demands nothing.
        if (srcSize.isEmpty()) {
            return Size.Zero
        }
        val intrinsicSize = painter.intrinsicSize
        return if (intrinsicSize == Size.Unspecified) {
            srcSize
        } else {
            val intrinsicWidth = intrinsicSize.width
            // If an intrinsic dimension is infinite or NaN, the source dimension takes its place,
            // so the scale factor stays finite on that axis.
            val dstWidth =
                if (intrinsicWidth.isInfinite() || intrinsicWidth.isNaN()) {
                    srcSize.width
                } else {
                    intrinsicWidth
                }
            val intrinsicHeight = intrinsicSize.height
            val dstHeight = if (intrinsicHeight.isInfinite() || intrinsicHeight.isNaN()) {
                srcSize.height
            } else {
                intrinsicHeight
            }
            val intrinsicScaledSize = Size(dstWidth, dstHeight)
            intrinsicScaledSize * contentScale.computeScaleFactor(
                intrinsicScaledSize,
                srcSize
            )
        }
    }

    /**
     * Centers the scaled painter in the node's size. A 300x150 painter in a 300x300 node is offset
     * by (0, 75).
     */
    override fun ContentDrawScope.draw() {
        val scaledSize = computeScaledSize(
            srcSize = size
        )
        val srcSize = IntSize(
            width = scaledSize.width.roundToInt(),
            height = scaledSize.height.roundToInt()
        )
        val drawSize = size
        val dstSize = IntSize(
            width = drawSize.width.roundToInt(),
            height = drawSize.height.roundToInt()
        )
        val align = alignment.align(
            srcSize,
            dstSize,
            layoutDirection
        )
        val translateX = align.x.toFloat()
        val translateY = align.y.toFloat()
        drawContext.transform.translate(translateX, translateY)
        with(painter) {
            draw(
                scaledSize,
                this@ContentPainterModifier.alpha,
                null
            )
        }
        // Undoes the translation so that drawContent below is not shifted by the alignment offset.
        drawContext.transform.translate(-translateX, -translateY)
        // The child content is drawn after the painter, so it appears on top of it.
        drawContent()
    }

    /**
     * Follows the same steps as minIntrinsicWidth but asks the child for its max intrinsic width.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        if (painter.intrinsicSize == Size.Unspecified)
            return measurable.maxIntrinsicWidth(i)
        val layoutWidth = measurable.maxIntrinsicWidth(
            modifyConstraints(
                modifiedConstraints = Constraints(maxHeight = i)
            ).maxHeight
        )
        val scaledSize = computeScaledSize(
            srcSize = Size(
                width = layoutWidth.toFloat(),
                height = i.toFloat()
            )
        )
        val layoutHeight = maxOf(
            scaledSize.width.roundToInt(), layoutWidth
        )
        return layoutHeight
    }

    /**
     * The result keeps the incoming maximums and raises the minimums to the painter's scaled size,
     * clamped into the allowed range.
     */
    fun modifyConstraints(modifiedConstraints: Constraints): Constraints {
        var maxWidth: Float
        var maxHeight: Float
        val hasFixedWidth = modifiedConstraints.hasFixedWidth
        val hasFixedHeight = modifiedConstraints.hasFixedHeight
        // If both width and height are fixed, there is no freedom left, so the constraints fall
        // through unchanged.
        if (!(hasFixedWidth && hasFixedHeight)) {
            val hasBoundedSize = modifiedConstraints.hasBoundedWidth && modifiedConstraints.hasBoundedHeight
            val intrinsicSize = painter.intrinsicSize
            if (intrinsicSize != Size.Unspecified) {
                // When the constraints are bounded on both axes and one axis is fixed, the painter
                // is scaled into the full maximum box.
                if (hasBoundedSize && (hasFixedWidth || hasFixedHeight)) {
                    maxWidth = modifiedConstraints.maxWidth.toFloat()
                    maxHeight = modifiedConstraints.maxHeight.toFloat()
                } else {
                    // Otherwise the intrinsic size is clamped into the min–max range, and an
                    // infinite or NaN dimension falls back to the minimum.
                    val intrinsicWidth = intrinsicSize.width
                    val intrinsicHeight = intrinsicSize.height
                    maxWidth = if (intrinsicWidth.isInfinite() || intrinsicWidth.isNaN()) {
                        modifiedConstraints.minWidth.toFloat()
                    } else {
                        intrinsicWidth.coerceIn(
                            modifiedConstraints.minWidth.toFloat(),
                            modifiedConstraints.maxWidth.toFloat())
                    }
                    maxHeight = if (intrinsicHeight.isInfinite() || intrinsicHeight.isNaN()) {
                        modifiedConstraints.minHeight.toFloat()
                    } else {
                        intrinsicHeight.coerceIn(
                            modifiedConstraints.minHeight.toFloat(),
                            modifiedConstraints.maxHeight.toFloat())
                    }
                }
                // Example: for 0–200 by 0–400 constraints and a 100x50 painter, the box is 100x50
                // and Fit gives factor 1. The minimums become 100 and 50, and the maximums stay
                // 200 and 400.
                val scaledSize = computeScaledSize(
                    srcSize = Size(
                        width = maxWidth,
                        height = maxHeight
                    )
                )
                val minWidth = scaledSize.width.roundToInt()
                val minHeight = scaledSize.height.roundToInt()
                val width = modifiedConstraints.constrainWidth(minWidth)
                val height = modifiedConstraints.constrainHeight(minHeight)
                return modifiedConstraints.copy(
                    minWidth = width,
                    minHeight = height
                )
            }
            else if (hasBoundedSize) {
                // If the painter has no intrinsic size but both axes are bounded, the node is made
                // to fill its maximum size.
                return modifiedConstraints.copy(
                    minWidth = modifiedConstraints.maxWidth,
                    minHeight = modifiedConstraints.maxHeight
                )
            }
        }
        return modifiedConstraints
    }

    /**
     * Two instances are equal when painter, alignment, contentScale and alpha all match. alpha is
     * compared with Float.equals, so two NaN values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ContentPainterModifier) return false

        val modifier = other as ContentPainterModifier

        if (painter != modifier.painter) return false
        if (alignment != modifier.alignment) return false
        if (contentScale != modifier.contentScale) return false
        if (!(alpha.equals(modifier.alpha))) return false

        return true
    }

    /**
     * Folds painter, alignment and contentScale with a multiplier of 31, then hands alpha and the
     * running result to a helper to finish. The fields match those used by equals.
     */
    override fun hashCode(): Int {
        var result = painter.hashCode() * 31
        result = (alignment.hashCode() + result) * 31
        result = (contentScale.hashCode() + result) * 31
        return androidx.appcompat.view.menu.i1lLLiILI.i1iL1ILlll1lL(alpha, result, 31)
    }

    /**
     * Mirrors minIntrinsicWidth with the axes swapped. The width passed to the child is i, and the
     * larger of the scaled height and the child's height is returned.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        if (painter.intrinsicSize == Size.Unspecified)
            return measurable.minIntrinsicHeight(i)
        val layoutHeight = measurable.minIntrinsicHeight(
            modifyConstraints(
                modifiedConstraints = Constraints(maxWidth = i)
            ).maxWidth
        )
        val scaledSize = computeScaledSize(
            srcSize = Size(
                width = i.toFloat(),
                height = layoutHeight.toFloat()
            )
        )
        val layoutWidth = maxOf(
            scaledSize.height.roundToInt(), layoutHeight
        )
        return layoutWidth
    }

    /**
     * The child is measured with the raised minimums, this node takes the child's exact size, and
     * the child is placed at the origin.
     */
    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(modifyConstraints(modifiedConstraints = constraints))
        return layout(
            width = placeable.width,
            height = placeable.height
        ) {
            with(this) { placeable.placeRelative(0, 0) }
        }
    }

    /**
     * Follows the same steps as minIntrinsicHeight but asks the child for its max intrinsic
     * height.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurable: IntrinsicMeasurable,
        i: Int
    ): Int {
        if (painter.intrinsicSize == Size.Unspecified)
            return measurable.maxIntrinsicHeight(i)
        val layoutHeight = measurable.maxIntrinsicHeight(
            modifyConstraints(
                modifiedConstraints = Constraints(maxWidth = i)
            ).maxWidth
        )
        val scaledSize = computeScaledSize(
            srcSize = Size(
                width = i.toFloat(),
                height = layoutHeight.toFloat()
            )
        )
        val layoutWidth = maxOf(
            scaledSize.height.roundToInt(), layoutHeight
        )
        return layoutWidth
    }

    /**
     * The opening fields are appended here, and a helper is handed alpha, the closing text and the
     * builder to finish the string.
     */
    override fun toString(): String {
        val builder = StringBuilder("ContentPainterModifier(painter=")
            .append(painter)
            .append(", alignment=")
            .append(alignment)
            .append(", contentScale=")
            .append(contentScale)
            .append(", alpha=")
        return androidx.appcompat.view.menu.i1lLLiILI.iLlll1lIIL(alpha, ", colorFilter=null)", builder)
    }
}

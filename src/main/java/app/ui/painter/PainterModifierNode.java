/*
 * A Compose modifier node that measures and draws a painter's image with configurable alignment,
 * content scale, alpha and clipping. Every measure and intrinsic call first reports its
 * constraints to sizeListener, and then adjustConstraints turns the painter's intrinsic size,
 * scaled by contentScale, into new minimum sizes. draw uses calculateScaledSize for the image
 * size, aligns the image within the node, draws the painter inside a saved and translated canvas,
 * and then draws the wrapped content on top. Each method casts this to ImagePainterNode to reach
 * the painter, so any other subclass fails those casts. Sizes travel as packed longs, with the
 * width float bits in the high 32 bits and the height in the low 32.
 */
package app.ui.painter;

import androidx.compose.ui.node.LookaheadCapablePlaceable;
import app.ads.render.BillingClientCache;
import app.ads.render.ConfigReader;
import kotlin.coroutines.Continuation;
import app.ads.render.DragAnimation;
import kotlin.math.MathKt;
import kotlin.ranges.RangesKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope;
import androidx.compose.ui.graphics.drawscope.CanvasDrawScopeKt$asDrawTransform$1;
import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawTransform;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.IntrinsicMeasurable;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureResult;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.ScaleFactorKt;
import androidx.compose.ui.node.DrawModifierNode;
import androidx.compose.ui.node.LayoutModifierNode;
import androidx.compose.ui.node.LayoutNodeDrawScope;
import androidx.compose.ui.layout.IntrinsicMeasureScope;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.ConstraintsKt;

public abstract class PainterModifierNode extends Modifier.Node implements DrawModifierNode, LayoutModifierNode, SemanticsModifierNode {
    /**
     * Positions the scaled image inside the node's size during draw.
     */
    public Alignment alignment;
    /**
     * When true, drawing is clipped to the node's bounds before the translation.
     */
    public boolean clipToBounds;
    /**
     * Decides the scale factor from the painter's size to the available size in
     * calculateScaledSize.
     */
    public ContentScale contentScale;
    public float alpha;
    /**
     * Optional; when set, it gets onConstraints with every constraints value before any measure or
     * intrinsic work.
     */
    public Continuation sizeListener;

    /**
     * Returning false means Compose does not invalidate this node automatically when its modifier
     * is updated.
     */
    @Override
    public final boolean getShouldAutoInvalidate() {
        return false;
    }

    /**
     * The intrinsic query is turned into constraints with unbounded width and a height capped at
     * the given height. When the painter has a specified size, the answer is the larger of the
     * adjusted minimum width and the child's own intrinsic width; otherwise the child's intrinsic
     * width is used as is. The other three intrinsic methods follow the same pattern on their own
     * axis.
     */
    @Override
    public final int minIntrinsicWidth(IntrinsicMeasureScope lookaheadCapablePlaceable, IntrinsicMeasurable intrinsicMeasurable, int height) {
        long constraints = ConstraintsKt.Constraints(0, height, 7);
        Continuation continuation2 = this.sizeListener;
        if (continuation2 != null) {
            continuation2.onConstraints(constraints);
        }
        if (((ImagePainterNode) this).painter.ILill1111LIIi() != 9205357640488583168L) {
            long adjustConstraints = adjustConstraints(constraints);
            return Math.max(Constraints.getMinWidth(adjustConstraints), intrinsicMeasurable.minIntrinsicWidth(height));
        }
        return intrinsicMeasurable.minIntrinsicWidth(height);
    }

    @Override
    public final void applySemantics(SemanticsPropertyReceiver semanticsPropertyReceiver) {
    }

    /**
     * Order matters here. The canvas is saved before clipping and translating so that restore
     * undoes both, and drawContent runs last so the wrapped content draws over the image without
     * the clip or the offset.
     */
    @Override
    public final void draw(LayoutNodeDrawScope layoutNodeDrawScope) {
        CanvasDrawScope scope = layoutNodeDrawScope.getCanvasDrawScope();
        long scaledSize = calculateScaledSize(scope.getSize());
        long offset = this.alignment.align(PainterSizes.toIntSize(scaledSize), PainterSizes.toIntSize(scope.getSize()), layoutNodeDrawScope.getLayoutDirection());
        // The aligned offset is unpacked as x from the high 32 bits and y from the low 32 bits.
        int x = (int) (offset >> 32);
        int y = (int) (offset & 4294967295L);
        DrawContext drawContext = scope.getDrawContext();
        long previousSize = drawContext.getSize();
        drawContext.getCanvas().save();
        try {
            CanvasDrawScopeKt$asDrawTransform$1 transform = drawContext.transform;
            if (this.clipToBounds) {
                DrawTransform.clipRect(transform, 0.0f, 0.0f, 31);
            }
            transform.translate(x, y);
            ((ImagePainterNode) this).painter.iilLiILi(layoutNodeDrawScope, scaledSize, this.alpha, null);
        } catch (Throwable th) {
            // On failure, the draw context is handed back with its previous size before the
            // exception is rethrown.
            androidx.appcompat.view.menu.i1lLLiILI.i1i1I11iii1(drawContext, previousSize);
            throw th;
        }
        drawContext.getCanvas().restore();
        drawContext.setSize(previousSize);
        layoutNodeDrawScope.drawContent();
    }

    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope lookaheadCapablePlaceable, IntrinsicMeasurable intrinsicMeasurable, int height) {
        long constraints = ConstraintsKt.Constraints(0, height, 7);
        Continuation continuation2 = this.sizeListener;
        if (continuation2 != null) {
            continuation2.onConstraints(constraints);
        }
        if (((ImagePainterNode) this).painter.ILill1111LIIi() != 9205357640488583168L) {
            long adjustConstraints = adjustConstraints(constraints);
            return Math.max(Constraints.getMinWidth(adjustConstraints), intrinsicMeasurable.maxIntrinsicWidth(height));
        }
        return intrinsicMeasurable.maxIntrinsicWidth(height);
    }

    @Override
    public final int minIntrinsicHeight(IntrinsicMeasureScope lookaheadCapablePlaceable, IntrinsicMeasurable intrinsicMeasurable, int width) {
        long constraints = ConstraintsKt.Constraints(width, 0, 13);
        Continuation continuation2 = this.sizeListener;
        if (continuation2 != null) {
            continuation2.onConstraints(constraints);
        }
        if (((ImagePainterNode) this).painter.ILill1111LIIi() != 9205357640488583168L) {
            long adjustConstraints = adjustConstraints(constraints);
            return Math.max(Constraints.getMinHeight(adjustConstraints), intrinsicMeasurable.minIntrinsicHeight(width));
        }
        return intrinsicMeasurable.minIntrinsicHeight(width);
    }

    // 9205357640488583168L is the packed unspecified size (NaN, NaN).
    public final long calculateScaledSize(long size) {
        // An empty size gives 0, which is a packed 0 by 0 size, without consulting the painter.
        if (Size.isEmpty(size)) {
            return 0L;
        }
        long intrinsicSize = ((ImagePainterNode) this).painter.ILill1111LIIi();
        // When there is no intrinsic size, the image fills the whole destination.
        if (intrinsicSize == 9205357640488583168L) {
            return size;
        }
        float intrinsicWidth = Float.intBitsToFloat((int) (intrinsicSize >> 32));
        // Each infinite or NaN intrinsic dimension falls back to the destination's value on that
        // axis, so an intrinsic size of Infinity by 100 in a 300 by 200 box gives a source of 300
        // by 100.
        float width = !(Math.abs(intrinsicWidth) <= Float.MAX_VALUE) ? Float.intBitsToFloat((int) (size >> 32)) : intrinsicWidth;
        float intrinsicHeight = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
        float height = !(Math.abs(intrinsicHeight) <= Float.MAX_VALUE) ? Float.intBitsToFloat((int) (size & 4294967295L)) : intrinsicHeight;
        long widthBits = Float.floatToRawIntBits(width);
        long srcSize = (Float.floatToRawIntBits(height) & 4294967295L) | (widthBits << 32);
        // Example with ContentScale.Fit: a source of 100 by 50 into 300 by 300 gives a factor of 3
        // on both axes and a result of 300 by 150.
        long scaleFactor = this.contentScale.computeScaleFactor(srcSize, size);
        // A non-finite factor on either axis, as a zero-sized source can give with
        // ContentScale.Fit, returns the destination size instead.
        return Math.abs(Float.intBitsToFloat((int) (scaleFactor >> 32))) <= Float.MAX_VALUE
                && Math.abs(Float.intBitsToFloat((int) (scaleFactor & 4294967295L))) <= Float.MAX_VALUE
                ? ScaleFactorKt.times(srcSize, scaleFactor) : size;
    }

    /**
     * The child is measured with the adjusted constraints, and the layout takes exactly the
     * child's measured size; placement is delegated to DragAnimation.
     */
    @Override
    public final MeasureResult measure(MeasureScope measureScope, Measurable measurable, long constraints) {
        Continuation continuation2 = this.sizeListener;
        if (continuation2 != null) {
            continuation2.onConstraints(constraints);
        }
        Placeable placeable = measurable.measure(adjustConstraints(constraints));
        return MeasureScope.layout(measureScope, placeable.getWidth(), placeable.getHeight(), new DragAnimation(placeable, 3));
    }

    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope lookaheadCapablePlaceable, IntrinsicMeasurable intrinsicMeasurable, int width) {
        long constraints = ConstraintsKt.Constraints(width, 0, 13);
        Continuation continuation2 = this.sizeListener;
        if (continuation2 != null) {
            continuation2.onConstraints(constraints);
        }
        if (((ImagePainterNode) this).painter.ILill1111LIIi() != 9205357640488583168L) {
            long adjustConstraints = adjustConstraints(constraints);
            return Math.max(Constraints.getMinHeight(adjustConstraints), intrinsicMeasurable.maxIntrinsicHeight(width));
        }
        return intrinsicMeasurable.maxIntrinsicHeight(width);
    }

    /**
     * Constraints that are fixed on both axes are returned untouched. Otherwise only the minimum
     * width and height can be replaced, so the maxima always survive.
     */
    public final long adjustConstraints(long constraints) {
        boolean hasFixedWidth = Constraints.getHasFixedWidth(constraints);
        boolean hasFixedHeight = Constraints.getHasFixedHeight(constraints);
        if (!hasFixedWidth || !hasFixedHeight) {
            ImagePainterNode node = (ImagePainterNode) this;
            int hasBoundedDimens;
            if (Constraints.getHasBoundedWidth(constraints) && Constraints.getHasBoundedHeight(constraints)) {
                hasBoundedDimens = 1;
            } else {
                hasBoundedDimens = 0;
            }
            BillingClientCache painter = node.painter;
            long intrinsicSize = painter.ILill1111LIIi();
            if (intrinsicSize != 9205357640488583168L) {
                float width;
                int heightBound;
                float height;
                // When both axes are bounded and one of them is fixed, the painter is scaled into
                // the full maximum box. Example: width fixed at 300, height 0 to 400, and a
                // painter of 200 by 100 with ContentScale.Fit give a factor of 1.5 and new
                // minimums of 300 by 150.
                if (hasBoundedDimens != 0 && (hasFixedWidth || hasFixedHeight)) {
                    width = Constraints.getMaxWidth(constraints);
                    heightBound = Constraints.getMaxHeight(constraints);
                    height = heightBound;
                } else {
                    // Otherwise the target is the intrinsic size coerced into the constraint
                    // range, or the minimum on any axis whose intrinsic value is not finite.
                    // Example: a painter of 200 by 100 in 0 to 400 each way with ContentScale.Fit
                    // stays 200 by 100, and those values become the minimums.
                    float intrinsicWidth = Float.intBitsToFloat((int) (intrinsicSize >> 32));
                    float intrinsicHeight = Float.intBitsToFloat((int) (intrinsicSize & 4294967295L));
                    if (Math.abs(intrinsicWidth) <= Float.MAX_VALUE) {
                        int flags = PainterSizes.flags;
                        width = RangesKt.coerceIn(intrinsicWidth, Constraints.getMinWidth(constraints), Constraints.getMaxWidth(constraints));
                    } else {
                        width = Constraints.getMinWidth(constraints);
                    }
                    if (Math.abs(intrinsicHeight) <= Float.MAX_VALUE) {
                        int flags = PainterSizes.flags;
                        height = RangesKt.coerceIn(intrinsicHeight, Constraints.getMinHeight(constraints), Constraints.getMaxHeight(constraints));
                    } else {
                        heightBound = Constraints.getMinHeight(constraints);
                        height = heightBound;
                    }
                }
                long widthBits = Float.floatToRawIntBits(width);
                long scaledSize = calculateScaledSize((Float.floatToRawIntBits(height) & 4294967295L) | (widthBits << 32));
                float scaledWidth = Float.intBitsToFloat((int) (scaledSize >> 32));
                float scaledHeight = Float.intBitsToFloat((int) (scaledSize & 4294967295L));
                // The scaled size is rounded and clamped into the original range before it becomes
                // the new minimum width and height.
                return Constraints.copy(ConstraintsKt.constrainWidth(MathKt.roundToInt(scaledWidth), constraints), constraints, 0,
                        ConstraintsKt.constrainHeight(MathKt.roundToInt(scaledHeight), constraints), 0, 10);
            }
            // With no intrinsic size, bounded constraints and non-null content in the painter
            // state raise the minimums to the maxima, so the node fills the box; otherwise the
            // constraints pass through unchanged.
            if (hasBoundedDimens != 0 && ((ConfigReader) painter.stateHolder.state.getValue()).getContent() != null) {
                constraints = Constraints.copy(Constraints.getMaxWidth(constraints), constraints, 0, Constraints.getMaxHeight(constraints), 0, 10);
            }
        }
        return constraints;
    }
}

/*
 * Bundles four one-argument callbacks chosen by kind. Each callback reads its own target and a
 * 64-bit packedValue whose meaning depends on the kind. The four are a bottom-up placement of
 * placeables, an item placement-animation update, an autofill highlight draw, and a draw that
 * clips a label-sized gap out of the content. Each branch casts target and input to the types it
 * needs and returns Unit, so a mismatched target or input fails with a ClassCastException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.background

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimation
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.LayoutDirection

import kotlin.Unit
import kotlin.jvm.functions.Function1

class RewardType(packedValue: Long, target: Any?, kind: Int) : Function1<Any?, Any?> {
    @JvmField val kind: Int = kind
    @JvmField val packedValue: Long = packedValue
    @JvmField val target: Any? = target

    override fun invoke(input: Any?): Any? {
        when (this.kind) {
            0 -> {
                val list = this.target as List<Placeable>
                val scope = input as Placeable.PlacementScope
                // Placeables are stacked upward from the bottom, in list order. With maxHeight 100
                // and heights 30 and 20, the first is placed at y 70 and the second at y 50.
                var y = Constraints(this.packedValue).maxHeight
                for (placeable in list) {
                    y -= placeable.height
                    with(scope) { placeable.placeRelative(0, y) }
                }
                return Unit
            }
            1 -> {
                val animation = this.target as LazyLayoutItemAnimation
                // placementDelta is the animated offset measured from the packed IntOffset, so it
                // is zero when the animation sits at that offset. onLayerPropertyChanged is
                // invoked only after the delta is set.
                val offset = (input as Animatable<*, *>).value as IntOffset - IntOffset(this.packedValue)
                animation.placementDelta = offset
                animation.onLayerPropertyChanged.invoke()
                return Unit
            }
            2 -> {
                val state = this.target as LegacyTextFieldState
                val scope = input as DrawScope
                // The packed color fills the whole draw area whenever either autofill flag is set.
                // Otherwise nothing is drawn.
                if (state.autofillHighlightOn
                    || state.justAutofilled) {
                    scope.drawRect(Color(this.packedValue.toULong()))
                }
                return Unit
            }
            else -> {
                val values = this.target as PaddingValues
                val scope = input as ContentDrawScope
                // The high 32 bits hold the label width as float bits, and the low 32 bits hold
                // its height. A width of zero or less skips clipping entirely.
                val labelWidth = Float.fromBits((this.packedValue shr 32).toInt())
                if (labelWidth > 0.0f) {
                    val labelPadding = with(scope) { OutlinedTextFieldInnerPadding.toPx() }
                    val paddingStart = with(scope) { values.calculateLeftPadding(scope.layoutDirection).toPx() } - labelPadding
                    // In left-to-right layouts with a 40 px label, 4 px padding and a 16 px start
                    // padding, paddingStart is 12, right is 8 + 52 = 60, and left is 12.
                    var right = labelPadding * 2f + (labelWidth + paddingStart)
                    val left = when (scope.layoutDirection) {
                        // For right-to-left layouts, both edges are measured back from the width
                        // of scope.size.
                        LayoutDirection.Rtl -> scope.size.width - right
                        else -> if (paddingStart < 0.0f) 0.0f else paddingStart
                    }
                    when (scope.layoutDirection) {
                        LayoutDirection.Rtl -> right = scope.size.width -
                            (if (!(paddingStart < 0.0f)) paddingStart else 0.0f)
                        else -> {}
                    }
                    val labelHeight = Float.fromBits((this.packedValue and 0xffffffffL).toInt())
                    // The cut-out is centred on y 0 and extends half the label height above and
                    // below it.
                    val top = -labelHeight / 2f
                    val bottom = labelHeight / 2f
                    val drawContext = scope.drawContext
                    val previousSize = drawContext.size
                    // The canvas state and draw size are restored in finally, so the difference
                    // clip does not stay in place after this draw even if drawContent throws.
                    drawContext.canvas.save()
                    try {
                        drawContext.transform.clipRect(left, top, right, bottom, ClipOp.Difference)
                        scope.drawContent()
                    } finally {
                        drawContext.canvas.restore(); drawContext.size = previousSize
                    }
                } else {
                    scope.drawContent()
                }
                return Unit
            }
        }
    }

    /**
     * This constructor only swaps the argument order and delegates to the primary constructor.
     */
    constructor(target: Any?, packedValue: Long, kind: Int) : this(packedValue, target, kind)
}

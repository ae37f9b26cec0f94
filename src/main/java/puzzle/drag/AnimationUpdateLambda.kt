/*
 * Acts as one per-frame update callback with two modes, picked by the constructor used: mode 0
 * drives a DragState and mode 1 drives a PieceAnimator. Each call computes start + delta ×
 * progress for x and y and writes the results into the two shared FloatRefs. In mode 0 the
 * position is packed into a Long and passed to moveTo. In mode 1 the position becomes an offset
 * from the target's startOffset, measured in slot widths, and is then applied.
 */
package puzzle.drag

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import kotlin.jvm.internal.Ref

/**
 * Interpolates x and y linearly with the animation progress, stores them in the shared refs
 * and pushes the result to the target.
 */
class AnimationUpdateLambda private constructor(
    private val mState: Int,
    private val aHolder: Any?,
    private val callback: Ref.FloatRef,
    private val startX: Float,
    private val deltaX: Float,
    private val mContext: Ref.FloatRef,
    private val startY: Float,
    private val deltaY: Float,
) : (Any?) -> Unit {

    constructor(
        target: PieceAnimator,
        callback: Ref.FloatRef,
        startX: Float,
        deltaX: Float,
        mContext: Ref.FloatRef,
        startY: Float,
        deltaY: Float,
    ) : this(1, target, callback, startX, deltaX, mContext, startY, deltaY)

    constructor(
        callback: Ref.FloatRef,
        startX: Float,
        deltaX: Float,
        mContext: Ref.FloatRef,
        startY: Float,
        deltaY: Float,
        target: DragState,
    ) : this(0, target, callback, startX, deltaX, mContext, startY, deltaY)

    override fun invoke(value: Any?) {
        // Mode 0 receives the progress as a bare Float.
        if (mState == 0) {
            val target = aHolder as DragState
            val fraction = value as Float
            val x = startX + deltaX * fraction
            callback.element = x
            val y = startY + deltaY * fraction
            mContext.element = y
            // x takes the high 32 bits and y the low 32 bits. The mask on y is needed because
            // toLong sign-extends, so a negative y would otherwise fill the high half and
            // overwrite x.
            val packed = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
            target.moveTo(packed)
        } else {
            val target = aHolder as PieceAnimator
            // In mode 1, value is the animation scope, and its value field carries the progress.
            target.scope = value as AnimationScope<Float, AnimationVector1D>
            val x = startX + value.value * deltaX
            callback.element = x
            val y = startY + value.value * deltaY
            mContext.element = y

            // This unpacks startOffset using the same layout as above: the high half holds x bits
            // and the low half holds y bits.
            val originX = Float.fromBits((target.startOffset shr 32).toInt())
            val originY = Float.fromBits((target.startOffset and 0xFFFFFFFFL).toInt())
            // For example, with originX = 300, x = 200 and slotWidth = 100, dx = 1.0. The y offset
            // is also divided by slotWidth.
            var dx = (originX - callback.element) / target.slotWidth
            var dy = (originY - mContext.element) / target.slotWidth
            target.endOffset = dy.toRawBits().toLong() and 0xFFFFFFFFL or (dx.toRawBits().toLong() shl 32)
            target.applyOffset()
        }
    }
}

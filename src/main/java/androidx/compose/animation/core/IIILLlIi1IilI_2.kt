/*
 * Per-frame callback that takes a play time in nanoseconds. It builds a new AnimationScope from
 * the stored value, animation, vector and state, passing the play time twice. It then advances
 * that scope one frame with the stored scale and per-frame block, and stores the scope in the
 * shared ObjectRef.
 */
package androidx.compose.animation.core

import kotlin.jvm.internal.Ref

class IIILLlIi1IilI_2(
    val IiiiiI1li: Ref.ObjectRef<AnimationScope<Any, AnimationVector>?>,
    val Iililli1lI: Any,
    val IiLlLiL: Animation<Any, AnimationVector>,
    val ILIlLiLl1I: AnimationVector,
    val iIlIi1LIli: AnimationState<Any, AnimationVector>,
    val I1iIIilLII1ii: Float,
    val I1IIilIii1l: (Any) -> Unit,
) : (Long) -> Unit {
    override fun invoke(playTimeNanos: Long) {
        val animationScope: AnimationScope<Any, AnimationVector> =
            AnimationScope(
                Iililli1lI,
                IiLlLiL.typeConverter,
                ILIlLiLl1I,
                playTimeNanos,
                IiLlLiL.targetValue,
                playTimeNanos,
                IlLL11iiiIlLL_2(1, iIlIi1LIli),
            )
        animationScope.doAnimationFrameWithScale(
            playTimeNanos,
            I1iIIilLII1ii,
            IiLlLiL,
            iIlIi1LIli,
            I1IIilIii1l,
        )
        // The assignment happens only after the frame has run, so anything reading the ref sees a
        // scope that has already processed this play time.
        IiiiiI1li.element = animationScope
    }
}

/*
 * Packs two animation callbacks into one function object so either can be passed where an (Any?)
 * -> Unit is expected. The constructor used sets kind, and invoke casts the untyped shared fields
 * back to the types that constructor stored. Kind 0 receives an AnimationScope on each update and
 * uses a shared BooleanRef so its end work runs once. Kind 1 receives a frame time and needs its
 * scope already placed in the shared ObjectRef.
 */
package app.callbacks

import android.os.Handler
import androidx.compose.animation.core.Animation
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector
import androidx.compose.animation.core.doAnimationFrameWithScale
import com.moloco.sdk.internal.publisher.il1I1IlL11_2
import kotlin.jvm.internal.Ref
import threading.Handlers

/**
 * Animation callback shared by two lambdas: kind 0 reports animated values until the
 * target is reached and then finishes once; kind 1 advances one animation frame.
 */
@Suppress("UNCHECKED_CAST")
class Condition2 : (Any?) -> Unit {
    /**
     * 0 selects the value-reporting path; 1 or any other value selects the frame path. Only the
     * two constructors set it.
     */
    val kind: Int
    val floatArg: Float
    val valueCallback: (Any?) -> Unit
    /**
     * captured and capturedExtra hold different types for each kind, so invoke must cast them
     * according to kind.
     */
    val captured: Any?
    val objectRef: Ref.ObjectRef<Any?>
    val capturedExtra: Any?

    constructor(
        targetValue: Float,
        onValueChange: (Any?) -> Unit,
        finished: Ref.BooleanRef,
        pendingRunnable: Ref.ObjectRef<Any?>,
        onEnd: (() -> Unit)?
    ) {
        kind = 0
        floatArg = targetValue
        valueCallback = onValueChange
        captured = finished
        objectRef = pendingRunnable
        capturedExtra = onEnd
    }

    constructor(
        lateInitScope: Ref.ObjectRef<Any?>,
        durationScale: Float,
        animation: Animation<*, *>,
        state: AnimationState<*, *>,
        block: (Any?) -> Unit
    ) {
        kind = 1
        objectRef = lateInitScope
        floatArg = durationScale
        captured = animation
        capturedExtra = state
        valueCallback = block
    }

    override fun invoke(obj: Any?) {
        when (kind) {
            0 -> {
                val finished = captured as Ref.BooleanRef
                val onEnd = capturedExtra as (() -> Unit)?
                val scope = obj as AnimationScope<*, *>
                // reached is the result of il1I1IlL11_2.iIlIi1LIli on the current value, floatArg
                // and 0.0001f. While it is false, every value is passed on, even after finishing.
                val reached = il1I1IlL11_2.iIlIi1LIli((scope.value as Number).toFloat(), floatArg, 0.0001f)
                if (!reached) {
                    valueCallback(scope.value)
                } else if (!finished.element) {
                    // The flag is set before the callbacks run, so any later value that is reached
                    // again skips the end work.
                    finished.element = true
                    valueCallback(scope.value)
                    // A runnable in the shared ref is removed from the UI handler's queue so it
                    // cannot run after the end. A null ref skips this.
                    val runnable = objectRef.element as Runnable?
                    if (runnable != null) {
                        (Handlers.uiHandler.value as Handler).removeCallbacks(runnable)
                    }
                    onEnd?.invoke()
                }
            }
            else -> {
                val animation = captured as Animation<Any?, AnimationVector>
                val state = capturedExtra as AnimationState<Any?, AnimationVector>
                val frameTimeNanos = obj as Long
                // This throws if the scope ref was not filled before the first frame arrives.
                val scope = objectRef.element!!
                // Advances one frame at frameTimeNanos, using floatArg as the duration scale,
                // updating state and running the block on the scope.
                doAnimationFrameWithScale(
                    scope as AnimationScope<Any?, AnimationVector>,
                    frameTimeNanos,
                    floatArg,
                    animation,
                    state,
                    valueCallback as AnimationScope<Any?, AnimationVector>.() -> Unit
                )
            }
        }
    }
}

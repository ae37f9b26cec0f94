/*
 * Wraps a Boolean MutableState, an optional callback and an integer kind into one (Any?) -> Any
 * function object, and kind selects the behaviour on every call. Kind 0 compares a String argument
 * with JigsawJNI.debugPassword(). Kinds 1, 3, 6 and 8 take a Float and set the state to true.
 * Every other kind takes a DisposableEffectScope and returns a ConditionalDisposeEffect. Each
 * branch casts its argument, so the caller must pass the type that matches the kind, or a
 * ClassCastException is thrown.
 */
package app.background

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.ui.animation.ConditionalDisposeEffect
import com.renleria.framework.jni.JigsawJNI

/**
 * 状态操作封装（多用途）。
 *
 * kind 0 — 密码校验：设 state=false，输入与调试密码一致时调用 onDone
 * kind 1、3、6、8 — 设 state=true，调用 onDone（为 null 时跳过）
 * kind 2、4、5、7、9 及其他 — 作为 DisposableEffect 回调，返回对应的 ConditionalDisposeEffect
 *
 * @param state 关联的 Boolean 状态
 * @param onDone 回调（kind 0 时必须非 null）
 * @param kind 操作类型标识
 */
internal class StateAction(
    val state: MutableState<Boolean>,
    val onDone: (() -> Unit)?,
    val kind: Int = 0,
) : (Any?) -> Any {

    /**
     * Takes the callback first and has no default kind, then passes the values to the primary
     * constructor in its order.
     */
    constructor(onDone: (() -> Unit)?, state: MutableState<Boolean>, kind: Int) : this(state, onDone, kind)

    override fun invoke(arg: Any?): Any {
        return when (kind) {
            0 -> { // 密码校验
                val password = arg as String
                // The state is set to false before the comparison, so it is cleared whether or not
                // the password matches. onDone runs only on a match, and then it must be non-null
                // or the !! throws.
                state.value = false
                if (password == JigsawJNI.debugPassword()) {
                    onDone!!()
                }
                Unit
            }
            1 -> {
                // The cast only checks the argument type. The branch then sets the state to true
                // and calls onDone if it is present.
                arg as Float
                state.value = true
                onDone?.invoke()
                Unit
            }
            2 -> {
                arg as DisposableEffectScope
                // Kinds are not passed through as the ConditionalDisposeEffect mode: 2 maps to 0,
                // 4 to 2, 5 to 1, 7 to 3, and 9 to 5.
                ConditionalDisposeEffect(onDone, state, 0)
            }
            3 -> {
                arg as Float
                state.value = true
                onDone?.invoke()
                Unit
            }
            4 -> {
                arg as DisposableEffectScope
                ConditionalDisposeEffect(onDone, state, 2)
            }
            5 -> {
                arg as DisposableEffectScope
                ConditionalDisposeEffect(onDone, state, 1)
            }
            6 -> {
                arg as Float
                state.value = true
                onDone?.invoke()
                Unit
            }
            7 -> {
                arg as DisposableEffectScope
                ConditionalDisposeEffect(onDone, state, 3)
            }
            8 -> {
                arg as Float
                state.value = true
                onDone?.invoke()
                Unit
            }
            9 -> {
                arg as DisposableEffectScope
                ConditionalDisposeEffect(onDone, state, 5)
            }
            else -> {
                arg as DisposableEffectScope
                // Since kinds 0 through 9 are all listed, this branch takes any other value, for
                // example 10 or -1, and uses mode 4.
                ConditionalDisposeEffect(onDone, state, 4)
            }
        }
    }
}

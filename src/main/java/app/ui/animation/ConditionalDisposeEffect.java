/*
 * Acts as a Compose disposable-effect result: when the effect leaves composition, it runs the
 * supplied callback only if the boolean state currently reads false. Every mode runs the same
 * check and call; the branches differ only in local variable names.
 */
package app.ui.animation;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/**
 * On dispose, invokes the optional callback unless the state flag is set.
 */
public final class ConditionalDisposeEffect implements DisposableEffectResult {
    public final int mode;
    public final Function0 onDispose;
    public final MutableState visibleState;

    public ConditionalDisposeEffect(Function0 onDispose, MutableState visibleState, int mode) {
        this.mode = mode;
        this.onDispose = onDispose;
        this.visibleState = visibleState;
    }

    @Override
    public final void dispose() {
        // visibleState must hold a non-null Boolean, since unboxing null throws
        // NullPointerException and a non-Boolean value fails the cast. Example: state true gives
        // no call; state false with a callback set runs it once per dispose; state false with a
        // null callback does nothing.
        switch (mode) {
            case 0: {
                if (!(Boolean) visibleState.getValue()) {
                    Function0 cb = this.onDispose;
                    if (cb != null) cb.invoke();
                }
                break;
            }
            case 1: {
                if (!(Boolean) visibleState.getValue()) {
                    Function0 onFinished = this.onDispose;
                    if (onFinished != null) onFinished.invoke();
                }
                break;
            }
            case 2: {
                if (!(Boolean) visibleState.getValue()) {
                    Function0 particleProgress = this.onDispose;
                    if (particleProgress != null) particleProgress.invoke();
                }
                break;
            }
            case 3: {
                if (!(Boolean) visibleState.getValue()) {
                    Function0 cb = this.onDispose;
                    if (cb != null) cb.invoke();
                }
                break;
            }
            case 4: {
                if (!(Boolean) visibleState.getValue()) {
                    Function0 onFinished = this.onDispose;
                    if (onFinished != null) onFinished.invoke();
                }
                break;
            }
            // Negative modes and modes of 5 or more land here and behave exactly like the cases
            // above.
            default: {
                if (!(Boolean) visibleState.getValue()) {
                    Function0 cb = this.onDispose;
                    if (cb != null) cb.invoke();
                }
                break;
            }
        }
    }
}

/*
 * Pointer input block that runs one of three gesture loops over the shared MutableState, chosen by
 * classId, inside the supplied PointerInputScope. Values 0 and 1 both use awaitPointerEventScope
 * with an AnimatedBoxRenderer built with that same number. Any other value runs AwaitTapEvents for
 * each gesture through awaitEachGesture.
 */
package app.callbacks;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.ui.compose.AwaitTapEvents;

import kotlin.Unit;

/**
 * Pointer input handler that runs one of three gesture loops on a shared state,
 * chosen by {@link #classId}.
 */
public final class PointerInputHandler implements PointerInputEventHandler {
    public final int classId;
    public final MutableState state;

    public PointerInputHandler(MutableState mutableState, int n) {
        this.classId = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        Object result;
        switch (this.classId) {
            default: {
                result = ForEachGestureKt.awaitEachGesture(pointerInputScope, new AwaitTapEvents(this.state, null, 0), continuation);
                break;
            }
            case 1: {
                result = pointerInputScope.awaitPointerEventScope(new AnimatedBoxRenderer(this.state, null, 1), continuation);
                break;
            }
            case 0: {
                result = pointerInputScope.awaitPointerEventScope(new AnimatedBoxRenderer(this.state, null, 0), continuation);
            }
        }
        // If the loop suspended, the COROUTINE_SUSPENDED marker must be returned unchanged so the
        // caller suspends too; any finished result is replaced by Unit.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

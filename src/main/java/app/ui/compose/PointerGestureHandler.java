/*
 * Runs a repeating pointer-gesture loop for a drag layer. Each invoke builds tap, drag and scroll
 * callbacks from the captured states and the DragLayerManager. It then gives them to
 * awaitEachGesture, so each new gesture, starting after the previous one ends, is handled by one
 * GestureLoopBlock. The block reads events in the Initial pass, which Compose delivers from parent
 * to child.
 */
package app.ui.compose;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;

import app.background.ComposeLambdaWrapper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.gesture.GestureLoopBlock;
import app.gesture.PointerEventFlags;
import app.home.ui.GiftDialogCallbacks;
import puzzle.drag.DragLayerManager;

public final class PointerGestureHandler implements PointerInputEventHandler {
    public final MutableState pressedState;
    public final MutableState offsetState;
    public final MutableState heightState;
    public final PointerEventFlags gestureHandler;
    public final MutableState stateA;
    public final DragLayerManager owner;
    public final MutableState stateB;
    public final State scrollState;

    public PointerGestureHandler(MutableState pressed, MutableState offset, MutableState height, PointerEventFlags flags, MutableState stateA, DragLayerManager manager, MutableState stateB, State scrollState) {
        this.pressedState = pressed;
        this.offsetState = offset;
        this.heightState = height;
        this.gestureHandler = flags;
        this.stateA = stateA;
        this.owner = manager;
        this.stateB = stateB;
        this.scrollState = scrollState;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        PointerEventPass pass = PointerEventPass.Initial;
        // All four callbacks close over the same stateA and owner, so they act on shared drag
        // state. The two BottomListTapHandler instances differ only in their final selector, 0 and
        // 1.
        ComposeLambdaWrapper cb8 = new ComposeLambdaWrapper(8, stateA, owner);
        BottomListTapHandler h1 = new BottomListTapHandler(stateA, owner, stateB, 0);
        BottomListTapHandler h2 = new BottomListTapHandler(stateA, owner, stateB, 1);
        GiftDialogCallbacks pointer = new GiftDialogCallbacks(stateA, owner, stateB, scrollState, 4);

        // Suspends while waiting for pointer input and loops gesture after gesture until the
        // pointer-input coroutine is cancelled.
        Object result = ForEachGestureKt.awaitEachGesture(
                scope,
                new GestureLoopBlock(pressedState, heightState, gestureHandler, cb8, pointer, pass, h2, h1, offsetState, null),
                continuation
        );

        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any non-suspended result is replaced with Unit, so a handler that finishes reports Unit.
        if (result != suspended) {
            result = Unit.INSTANCE;
        }
        // The suspension marker is returned as-is so the coroutine machinery resumes this handler
        // later.
        if (result == suspended) {
            return result;
        }
        return Unit.INSTANCE;
    }
}

/*
 * Installs pointer-input handling for the board, selected by a branch number. Branches 0 and 3 run
 * custom drag gestures, branch 1 runs tap detection, and branch 2 runs a per-gesture down/move/up
 * loop. Every handler receives the same DragLayerManager, so each detector reads and updates one
 * shared board state.
 */
package app.ui.compose;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.foundation.gestures.TapGestureDetectorKt;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.gesture.DragGestures;
import app.gesture.TouchHandlers;
import app.game.events.DrawableResult;
import puzzle.drag.DragLayerManager;

import kotlin.Unit;

public final class PieceGestureHandler implements PointerInputEventHandler {
    public final int branch;
    public final DragLayerManager boardState;

    /**
     * n is stored as branch and chooses the detector in invoke. Any value other than 0, 1 or 2
     * falls to the default case.
     */
    public PieceGestureHandler(DragLayerManager boardState, int n) {
        this.branch = n;
        this.boardState = boardState;
    }

    // Each branch installs a different gesture detector for the board.
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation2) {
        // Each case returns the suspension marker unchanged while the detector is suspended, and
        // Unit once it finishes.
        switch (branch) {
            case 0:
                // Four callbacks with indices 0 to 3 are passed in the order detectCustomGestures
                // expects them.
                Object object2 = DragGestures.detectCustomGestures(pointerInputScope, new PointerOffsetCallback(this.boardState, 0), new PointerOffsetCallback(this.boardState, 1), new PointerOffsetCallback(this.boardState, 2), new PointerOffsetCallback(this.boardState, 3), continuation2);
                return object2 == CoroutineSingletons.COROUTINE_SUSPENDED ? object2 : Unit.INSTANCE;
            case 1:
                // The double-tap and long-press slots are null, so only press and tap events are
                // handled here.
                Object object3 = TapGestureDetectorKt.detectTapGestures(pointerInputScope, null, null, new PressOffsetHandler(this.boardState, null), (kotlin.jvm.functions.Function1) new DrawableResult(this.boardState, 4), continuation2);
                return object3 == CoroutineSingletons.COROUTINE_SUSPENDED ? object3 : Unit.INSTANCE;
            case 2:
                ContentSlotRenderer downHandler = new ContentSlotRenderer(this.boardState, 0);
                PagerLambda moveHandler = new PagerLambda(this.boardState, 0);
                ContentSlotRenderer upHandler = new ContentSlotRenderer(this.boardState, 1);
                // awaitEachGesture repeats the wrapped down, move and up handlers for each new
                // gesture until the scope is cancelled.
                Object result = ForEachGestureKt.awaitEachGesture(pointerInputScope, new TouchHandlers(downHandler, moveHandler, upHandler, null), continuation2);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    result = Unit.INSTANCE;
                }
                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
            default:
                // Same detector as case 0, but with callback indices 4 to 7, so the board reacts
                // differently.
                Object object22 = DragGestures.detectCustomGestures(pointerInputScope, new PointerOffsetCallback(this.boardState, 4), new PointerOffsetCallback(this.boardState, 5), new PointerOffsetCallback(this.boardState, 6), new PointerOffsetCallback(this.boardState, 7), continuation2);
                return object22 == CoroutineSingletons.COROUTINE_SUSPENDED ? object22 : Unit.INSTANCE;
        }
    }
}

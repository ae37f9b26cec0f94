/*
 * Composable body that renders the play screen's top bar. It forwards the board state, the
 * progress and timer states, three mutable dialog, hint and selection states, and the restart,
 * pause, piece-click, exit, next and share callbacks to PlayTopBarKt.PlayTopBar. The mutable
 * states are shared with the caller, so the top bar can change them and the caller sees the
 * changes.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import puzzle.drag.DragLayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PuzzleScreenContent implements Function2 {
    public final Modifier modifier;
    public final DragLayerManager boardState;
    public final State progressState;
    public final MutableState showDialog;
    public final MutableState showHint;
    public final boolean completed;
    public final MutableState selection;
    public final int columns;
    public final State timerState;
    public final Function0 onRestart;
    public final Function0 onPause;
    public final Function1 onPieceClick;
    public final Function0 onExit;
    public final Function0 onNext;
    public final Function1 onShare;

    /**
     * The trailing changed value is not stored; the fields are assigned in the same order
     * PlayTopBar takes them.
     */
    public PuzzleScreenContent(Modifier modifier, DragLayerManager boardState, State progressState, MutableState showDialog, MutableState showHint, boolean completed, MutableState selection, int columns, State timerState, Function0 onRestart, Function0 onPause, Function1 onPieceClick, Function0 onExit, Function0 onNext, Function1 onShare, int changed) {
        this.modifier = modifier;
        this.boardState = boardState;
        this.progressState = progressState;
        this.showDialog = showDialog;
        this.showHint = showHint;
        this.completed = completed;
        this.selection = selection;
        this.columns = columns;
        this.timerState = timerState;
        this.onRestart = onRestart;
        this.onPause = onPause;
        this.onPieceClick = onPieceClick;
        this.onExit = onExit;
        this.onNext = onNext;
        this.onShare = onShare;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The flags are derived from a fixed constant, so every invocation passes the same changed
        // mask regardless of obj2.
        int flags = RecomposeScopeImplKt.updateChangedFlags(102264193);
        // The argument order must match PlayTopBar's parameters; several Function0 arguments have
        // the same type, so a swap would still compile.
        PlayTopBarKt.PlayTopBar(this.modifier, this.boardState, this.progressState, this.showDialog, this.showHint, this.completed, this.selection, this.columns, this.timerState, this.onRestart, this.onPause, this.onPieceClick, this.onExit, this.onNext, this.onShare, composer, flags);
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that calls PlayScreen.PlayContent with the board presenter, drag state, piece
 * lists, progress state and completion callback captured at construction. The piece lists are
 * snapshot-state lists, so changes made to them elsewhere reach PlayContent on recomposition
 * without rebuilding this object.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import app.game.events.PuzzleGamePresenter;
import jigsaw.model.timer.JigsawInfo;
import puzzle.drag.DragLayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PuzzleBoardContent implements Function2 {
    public final PuzzleGamePresenter itemContent;
    public final DragLayerManager boardState;
    public final State offsetState;
    public final JigsawInfo itemSize;
    public final SnapshotStateList pieces;
    public final SnapshotStateList selectedPieces;
    public final Function0 onComplete;
    public final State progress;
    public final boolean enabled;
    public final int flags;

    /**
     * changed is dropped, while flags is kept and passed to PlayContent as its own final argument.
     */
    public PuzzleBoardContent(PuzzleGamePresenter itemContent, DragLayerManager boardState, State offsetState, JigsawInfo itemSize, SnapshotStateList pieces, SnapshotStateList selectedPieces, Function0 onComplete, State progress, boolean enabled, int changed, int flags) {
        this.itemContent = itemContent;
        this.boardState = boardState;
        this.offsetState = offsetState;
        this.itemSize = itemSize;
        this.pieces = pieces;
        this.selectedPieces = selectedPieces;
        this.onComplete = onComplete;
        this.progress = progress;
        this.enabled = enabled;
        this.flags = flags;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // The changed mask comes from a fixed constant run through updateChangedFlags, not from
        // the invocation's own argument.
        PlayScreen.PlayContent(this.itemContent, this.boardState, this.offsetState, this.itemSize, this.pieces, this.selectedPieces, this.onComplete, this.progress, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(12804481), this.flags);
        return Unit.INSTANCE;
    }
}

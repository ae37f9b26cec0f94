package puzzle.drag;

import com.renleria.puzzle.game.core.PieceItem;

import app.puzzle.overlay.OverlayerItem;

import app.imageshare.TaskScheduler;

import jigsaw.res.AnalyticsConstants;

import jigsaw.model.timer.PieceDragState;

import jigsaw.ui.layout.PieceDropEvent;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PieceDropCallback implements Function0 {

    public final int mode;

    public final OverlayerItem state;

    public final DragLayerManager owner;

    public final com.renleria.puzzle.game.core.PieceItem item;

    public PieceDropCallback(
            DragLayerManager owner,
            OverlayerItem state,
            com.renleria.puzzle.game.core.PieceItem item,
            int mode) {
        this.mode = mode;
        this.owner = owner;
        this.state = state;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        // Both branches first clear processing and reset the drag state to Normal, so the piece is
        // idle before any follow-up runs.
        switch (mode) {
            case 0:
                item.setInProcessing(false);
                item.updateDragState(PieceDragState.Normal);
                item.updatePlace(0);
                // Mode 0 also resets the place to 0 and launches the overlay's DelayedRemoval, with no
                // event or task run.
                BuildersKt.launch(owner.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedRemoval(state, owner));
                return Unit.INSTANCE;
            default:
                item.setInProcessing(false);
                item.updateDragState(PieceDragState.Normal);
                // Other modes run the pending PIECE_DROP task at once, send a PieceDropEvent with
                // false, and touch the Content handler (the decompiled call was
                // setActiveSource(Content); DragLayerManager keeps no active source).
                TaskScheduler.INSTANCE.cancelTask(AnalyticsConstants.PIECE_DROP, true);
                owner.getViewModel().handleIntent(new PieceDropEvent(item, false));
                owner.getSourceHandler(AnimationSource.Content);
                // The explosion and the overlay's DelayedRemoval both run on the owner's scope.
                CoroutineScope scope = owner.getCoroutineScope();
                PieceAnimation.Companion.explodeGroup(scope, item);
                BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new DelayedRemoval(state, owner));
                return Unit.INSTANCE;
        }
    }
}

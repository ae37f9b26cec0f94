package puzzle.drag;

import com.renleria.puzzle.game.core.PieceItem;

import app.puzzle.overlay.OverlayerItem;

import app.imageshare.DragRuntime;

import jigsaw.res.AnalyticsConstants;

import jigsaw.model.timer.PieceDragState;

import jigsaw.ui.layout.PieceDropEvent;

import concurrency.CoroutineScopes;
import concurrency.WorkScope;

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
                // Mode 0 also resets the place to 0 and launches PieceDropJob with kind 0, with no
                // event or analytics.
                CoroutineScopes.launch(owner.scope, null, null, new PieceDropJob(state, owner, null, 0), 3);
                return Unit.INSTANCE;
            default:
                item.setInProcessing(false);
                item.updateDragState(PieceDragState.Normal);
                Object runtime = DragRuntime.INSTANCE;
                // Other modes report the drop, post a PieceDropEvent with false, and hand the
                // active source back to Content.
                DragRuntime.report(1, AnalyticsConstants.PIECE_DROP, true);
                owner.events.post(new PieceDropEvent(item, false));
                owner.setActiveSource(AnimationSource.Content);
                // The animation and PieceDropJob kind 1 both run on owner.scope.
                WorkScope scope = owner.scope;
                PieceAnimation.play(scope, item);
                CoroutineScopes.launch(scope, null, null, new PieceDropJob(state, owner, null, 1), 3);
                return Unit.INSTANCE;
        }
    }
}

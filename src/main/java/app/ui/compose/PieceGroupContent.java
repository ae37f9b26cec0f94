/*
 * Replays a piece-group call in Compose. invoke uses PuzzlePieceViewKt.PieceGroupView for tag 0
 * and PieceRenderer.renderPieceGroup for any other tag, passing both the stored modifier and the
 * stored group.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.game.core.PieceGroup;

import app.puzzle.overlay.PieceRenderer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PieceGroupContent implements Function2 {



    /**
     * Chooses the renderer and comes from the constructor's last argument, so new
     * PieceGroupContent(m, g, 0, 1) renders through PieceRenderer.
     */
    public final  int tag;
    public final  Modifier modifier;
    public final  PieceGroup group;

    public PieceGroupContent(Modifier modifier, PieceGroup pieceGroup, int i, int i2) {
        this.tag = i2;
        this.modifier = modifier;
        this.group = pieceGroup;
    }

    @Override 
    public Object invoke(Object obj, Object obj2) {
        switch (this.tag) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Both branches build their flags from the constant 1, not from the Integer passed
                // to invoke.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PuzzlePieceViewKt.PieceGroupView(this.modifier, this.group, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PieceRenderer.renderPieceGroup(this.modifier, this.group, composer2, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}

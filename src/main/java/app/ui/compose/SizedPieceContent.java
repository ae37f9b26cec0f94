/*
 * Composable body that draws a sized piece through PieceRenderer, choosing between a single item
 * and a group by the branch number. Both paths pass the same modifier, sizes and scale, together
 * with a changed mask derived from 1.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.game.core.PieceGroup;
import com.renleria.puzzle.game.core.PieceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedPieceContent implements Function2 {
    public final int branch;
    public final Modifier modifier;
    public final float sizeX;
    public final float sizeY;
    public final float scale;
    public final PieceItem item;

    /**
     * n selects the branch: 0 renders a single item, and any other value renders a group.
     */
    public SizedPieceContent(Modifier modifier, float sizeX, float sizeY, float scale, PieceItem item, int changed, int n) {
        this.branch = n;
        this.modifier = modifier;
        this.sizeX = sizeX;
        this.sizeY = sizeY;
        this.scale = scale;
        this.item = item;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (branch) {
            case 0:
                Composer composer = (Composer) obj;
                Integer n = (Integer) obj2;
                // Throws if the second argument is null; otherwise its value is ignored.
                n.getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                PieceRenderer.renderPieceItem(this.modifier, this.sizeX, this.sizeY, this.scale, this.item, composer, flags);
                return Unit.INSTANCE;
            default:
                // In this branch item must be a PieceGroup, or the cast throws a
                // ClassCastException before anything is drawn.
                PieceGroup group = (PieceGroup) this.item;
                Composer composer2 = (Composer) obj;
                Integer n2 = (Integer) obj2;
                n2.getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                PieceRenderer.renderPieceGroup(this.modifier, this.sizeX, this.sizeY, this.scale, group, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}

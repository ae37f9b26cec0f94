/*
 * Restart lambda that calls PieceItemView again with the modifier, piece, selection and enabled
 * flags captured when the piece was first composed.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.renleria.puzzle.game.core.PieceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PieceItemContent implements Function2<Composer, Integer, Unit> {
    public final boolean isEnabled;
    public final boolean isSelected;
    public final PieceItem item;
    public final Modifier modifier;
    /**
     * Holds the caller's changed flags. On each restart they are ORed with 1 before going through
     * updateChangedFlags, so for example 6 becomes 7.
     */
    public final int changed;

    public PieceItemContent(Modifier modifier, PieceItem pieceItem, boolean z3, boolean z4, int i3) {
        this.modifier = modifier;
        this.item = pieceItem;
        this.isSelected = z3;
        this.isEnabled = z4;
        this.changed = i3;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The argument is only null-checked, because the recompose flags come from the changed
        // field and not from num.
        num.getClass();
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PuzzlePieceViewKt.PieceItemView(this.modifier, this.item, this.isSelected, this.isEnabled, composer, updatedChangedFlags);
        return Unit.INSTANCE;
    }
}

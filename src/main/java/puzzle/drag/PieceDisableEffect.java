/*
 * A Kotlin Function0 that switches off one visual effect on a puzzle piece: mode 0 disables its
 * explode effect, and any other mode disables its shimmer.
 */
package puzzle.drag;

import com.renleria.puzzle.game.core.PieceItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PieceDisableEffect implements Function0 {

    public final com.renleria.puzzle.game.core.PieceItem item;

    public final int mode;

    public PieceDisableEffect(com.renleria.puzzle.game.core.PieceItem item,
            int mode) {
        this.mode = mode;
        this.item = item;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                item.disableExplode();
                return Unit.INSTANCE;
            // Negative modes and modes above 0 all land here.
            default:
                item.disableShimmer();
                return Unit.INSTANCE;
        }
    }
}

/*
 * Composable callback whose stored kind picks the layout it draws with the stored modifier and
 * segment state. Kind 0 renders the constraint-based segment layout, and every other value renders
 * a single level node. The composer and the changed flags arrive as the two invoke arguments.
 */
package app.journey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LevelButtonLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final RouteSegmentState content;

    /**
     * flags is accepted but not stored, so only kind, modifier and segment state reach invoke.
     */
    public LevelButtonLambda(Modifier modifier, RouteSegmentState routeSegmentState, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.content = routeSegmentState;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                JourneyLayouts.ConstraintSegmentLayout(this.modifier, this.content, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                JourneyLayouts.LevelNode(this.modifier, this.content, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}

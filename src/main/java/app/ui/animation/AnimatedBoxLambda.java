package app.ui.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for the explode icon composable.
 */
public final class AnimatedBoxLambda implements Function2 {
    public final float paddingStart;
    public final float paddingEnd;
    public final int count;
    public final long color;
    public final int flags;
    public final Function0 onClick;
    public final int defaults;

    public AnimatedBoxLambda(float paddingStart, float paddingEnd, int count, long color, int flags, Function0 onClick, int changed, int defaults) {
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.count = count;
        this.color = color;
        this.flags = flags;
        this.onClick = onClick;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // The first flag word is derived from the constant 200065 (the changed flags are not
        // stored); the stored defaults mask is passed through unaltered as the last argument.
        final int $$scheme = RecomposeScopeImplKt.updateChangedFlags(200065);
        GemExplodeAnimation.ExplodeIcon(paddingStart, paddingEnd, count, color, flags, onClick, (Composer) composer, $$scheme, this.defaults);
        return Unit.INSTANCE;
    }
}

/*
 * Replays an ExplodeTipsIcon call with the icon size, spread, particle count, packed color and
 * finish callback given to the constructor. The defaults mask is kept; the changed flags are not.
 */
package app.tips.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParticleEffectContent implements Function2 {
    public final float iconSize;
    public final Function0 onFinished;
    public final int particleCount;
    public final int defaults;
    public final long color;
    public final float spread;

    public ParticleEffectContent(float iconSize, float spread, int particleCount, long color, Function0 onFinished, int changed, int defaults) {
        this.iconSize = iconSize;
        this.spread = spread;
        this.particleCount = particleCount;
        this.color = color;
        this.onFinished = onFinished;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The flags come from a fixed constant through updateChangedFlags, so every replay passes
        // the same value whatever changedArg holds.
        int flags = RecomposeScopeImplKt.updateChangedFlags(200065);
        TipsIconKt.ExplodeTipsIcon(this.iconSize, this.spread, this.particleCount, this.color, this.onFinished, (Composer) composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}

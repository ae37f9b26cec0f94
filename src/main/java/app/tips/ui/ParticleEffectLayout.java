/*
 * Stores all thirteen arguments of a TipsBadge call, so that invoke can run the badge again with a
 * Composer supplied later. The field order differs from the order of the constructor parameters,
 * but invoke passes the values in constructor order, which must stay in step with the parameters
 * of TipsBadge.
 */
package app.tips.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import garriria.Alignment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParticleEffectLayout implements Function2 {
    public final Modifier modifier;
    public final long color;
    public final Alignment2 alignment;
    public final long backgroundColor;
    public final int size;
    public final Function0 onClick;
    public final boolean visible;
    public final boolean animate;
    public final int count;
    public final int maxCount;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ParticleEffectLayout(Modifier modifier, int count, int maxCount, long color, long backgroundColor, int size, boolean animate, boolean enabled, Alignment2 alignment, boolean visible, Function0 onClick, int changed, int defaults) {
        this.modifier = modifier;
        this.count = count;
        this.maxCount = maxCount;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.size = size;
        this.animate = animate;
        this.enabled = enabled;
        this.alignment = alignment;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        int i = this.changed | 1;
        // The changed flags are adjusted with the lowest bit set, as in the other replay lambdas;
        // the defaults mask passes through unchanged.
        TipsBadges.TipsBadge(this.modifier, this.count, this.maxCount, this.color, this.backgroundColor, this.size, this.animate, this.enabled, this.alignment, this.visible, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(i), this.defaults);
        return Unit.INSTANCE;
    }
}

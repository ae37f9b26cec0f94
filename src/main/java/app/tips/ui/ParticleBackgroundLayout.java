/*
 * Saves the arguments of one TipsCountLabel call so that invoke can replay the call later with a
 * Composer and the same modifier, alignment, animation flag, count and defaults mask.
 */
package app.tips.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import garriria.Alignment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ParticleBackgroundLayout implements Function2 {
    public final Modifier modifier;
    public final Alignment2 alignment;
    public final boolean animate;
    public final int count;
    public final int changed;
    public final int defaults;

    public ParticleBackgroundLayout(Modifier modifier, Alignment2 alignment, boolean animate, int count, int changed, int defaults) {
        this.modifier = modifier;
        this.alignment = alignment;
        this.animate = animate;
        this.count = count;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changedArg) {
        // ORs the lowest bit into the saved flags before updateChangedFlags maps them for the new
        // call; for example, a saved 6 becomes 7.
        int i = this.changed | 1;
        TipsComponentKt.TipsCountLabel(this.modifier, this.alignment, this.animate, this.count, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(i), this.defaults);
        return Unit.INSTANCE;
    }
}

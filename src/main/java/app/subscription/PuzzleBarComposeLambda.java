/*
 * Re-invokes ContinueButton with the modifier, value, click handler, enabled flag, item and three
 * strings captured at construction, exposed as a two-argument function that takes the composer and
 * an int.
 */
package app.subscription;

import events.SubscriptionType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class PuzzleBarComposeLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final long value;
    public final String subtitle;
    public final String label;
    public final SubscriptionType item;
    public final String title;
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 sets the lowest bit, so a captured value of 4 becomes 5 before
        // updateChangedFlags converts it.
        int changedFlags = this.changed | 1;
        SubscriptionPeriodKt.ContinueButton(this.modifier, this.value, this.onClick, this.enabled, this.item, this.title, this.subtitle, this.label, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags));
        return Unit.INSTANCE;
    }

    public PuzzleBarComposeLambda(Modifier modifier, long value, Function0 onClick, boolean enabled, SubscriptionType item, String title, String subtitle, String label, int changed) {
        this.modifier = modifier;
        this.value = value;
        this.onClick = onClick;
        this.enabled = enabled;
        this.item = item;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.changed = changed;
    }
}

/*
 * Restart callback that reruns TipsPopup.TipsLayout with the captured modifier, shape, color,
 * leading and trailing content, onClick and state.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShapeLambdaWrapper implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final long color;
    public final ComposableLambdaImpl leading;
    public final ComposableLambdaImpl trailing;
    public final Function0 onClick;
    /**
     * The State object itself is captured, not a value read from it.
     */
    public final State state;
    public final int changed;

    public ShapeLambdaWrapper(Modifier modifier, Shape shape, long color, ComposableLambdaImpl leading, ComposableLambdaImpl trailing, Function0 onClick, State state, int changed) {
        this.modifier = modifier;
        this.shape = shape;
        this.color = color;
        this.leading = leading;
        this.trailing = trailing;
        this.onClick = onClick;
        this.state = state;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored changed value before updateChangedFlags; TipsLayout gets no
        // separate default mask from this wrapper.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TipsPopup.TipsLayout(this.modifier, this.shape, this.color, this.leading, this.trailing, this.onClick, this.state, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

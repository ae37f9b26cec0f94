/*
 * Adapts a two-argument Compose callback into a call to ContentRenderer.render, passing the
 * visible flag captured at construction.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentLambda implements Function2 {
    public final boolean $visible;

    /**
     * The flags argument is accepted but never stored.
     */
    public ContentLambda(boolean visible, int flags) {
        this.$visible = visible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer content = (Composer) composer;
        ((Integer) changed).getClass();
        // The incoming changed value is only cast to Integer; the flags passed on always come from
        // the constant 1.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(1);
        ContentRenderer.render(this.$visible, content, updatedChanged);
        return Unit.INSTANCE;
    }
}

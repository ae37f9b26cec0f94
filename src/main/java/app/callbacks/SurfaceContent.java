/*
 * Restart lambda that calls AnimatedToggleButtonKt.AnimatedToggleButton again with the captured
 * callback, modifier, enabled flag, three long values and ComposableLambdaImpl content. The
 * incoming int is unboxed and then not used.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that re-invokes {@link AnimatedToggleButtonKt#AnimatedToggleButton}.
 */
public final class SurfaceContent implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    /**
     * The three longs are passed through in constructor order, so swapping two of these
     * constructor arguments would silently swap them in the call.
     */
    public final long shadowElevation;
    public final boolean enabled;
    public final long contentColor;
    public final long backgroundColor;
    public final ComposableLambdaImpl content;
    public final int changedFlags;
    public final int flags;

    public SurfaceContent(Function0 function0, Modifier modifier, long l, boolean bl, long l2, long l3, ComposableLambdaImpl composableLambdaImpl, int n, int n2) {
        this.onClick = function0;
        this.modifier = modifier;
        this.shadowElevation = l;
        this.enabled = bl;
        this.contentColor = l2;
        this.backgroundColor = l3;
        this.content = composableLambdaImpl;
        this.changedFlags = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object p1) {
        Composer composer = (Composer)object;
        int n = (Integer)p1;
        // changedFlags with its low bit set feeds updateChangedFlags, and flags is forwarded
        // unchanged after the composer.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AnimatedToggleButtonKt.AnimatedToggleButton(this.onClick, this.modifier, this.shadowElevation, this.enabled, this.contentColor, this.backgroundColor, this.content, composer, n2, this.flags);
        return Unit.INSTANCE;
    }
}

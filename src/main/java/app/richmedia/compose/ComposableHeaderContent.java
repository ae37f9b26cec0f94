/*
 * Stores the arguments for AutoScrollSupport.AutoScrollHost so they can be replayed later. The
 * constructor keeps the item count, modifier, state holder, two flags and content lambda in final
 * fields. invoke, called with a Composer and a number, forwards them together with change flags
 * derived from a fixed constant. Every call therefore replays the same arguments.
 */
package app.richmedia.compose;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableHeaderContent implements Function2 {

    public final boolean autoScroll;
    public final ComposableLambdaImpl content;
    public final int itemCount;
    public final boolean loop;
    public final ScrollStateHolder stateHolder;
    public final Modifier modifier;
    public final int variant;

    public ComposableHeaderContent(int i, Modifier modifier, ScrollStateHolder scrollStateHolder, boolean z, boolean z2, ComposableLambdaImpl composablelambdaimpl, int i2, int i3) {
        variant = i3;
        Orientation orientation = Orientation.Vertical;
        itemCount = i;
        this.modifier = modifier;
        stateHolder = scrollStateHolder;
        autoScroll = z;
        loop = z2;
        content = composablelambdaimpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The variant only picks a case, and both cases make the same call, so any variant value
        // gives the same result.
        switch (this.variant) {
            case 1:
                Orientation orientation = Orientation.Vertical;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The incoming number is unboxed but its value is dropped; the flags passed on
                // come only from updateChangedFlags applied to this constant.
                int flags = RecomposeScopeImplKt.updateChangedFlags(14158897);
                AutoScrollSupport.AutoScrollHost(this.itemCount, this.modifier, this.stateHolder, this.autoScroll, this.loop, this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                Orientation orientation2 = Orientation.Vertical;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(14158897);
                AutoScrollSupport.AutoScrollHost(this.itemCount, this.modifier, this.stateHolder, this.autoScroll, this.loop, this.content, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}

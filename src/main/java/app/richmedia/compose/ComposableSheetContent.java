/*
 * Holds the arguments for InfiniteCarousel.InfiniteCarousel and replays them when invoked as a
 * two-argument function with a Composer and a number. The constructor stores the item count,
 * modifier, ScrollState, enabled flag, start index, drag interaction source and content lambda.
 * invoke passes all of them in that order, plus the Composer and change flags computed from a
 * fixed constant.
 */
package app.richmedia.compose;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSheetContent implements Function2 {
    public final boolean enabled;
    /**
     * Typed as Function3 but filled from a ComposableLambdaImpl, which implements that interface,
     * and passed on unchanged.
     */
    public final kotlin.jvm.functions.Function3 content;
    public final DragInteractionSource dragSource;
    public final int itemCount;
    public final int startIndex;
    public final ScrollState scrollState;
    public final Modifier modifier;
    public final int variant;

    public ComposableSheetContent(int i, Modifier modifier, ScrollState scrollState, boolean z, int i2, DragInteractionSource dragInteractionSource, ComposableLambdaImpl composablelambdaimpl, int i3, int i4) {
        variant = i4;
        Orientation orientation = Orientation.Vertical;
        itemCount = i;
        this.modifier = modifier;
        this.scrollState = scrollState;
        enabled = z;
        startIndex = i2;
        dragSource = dragInteractionSource;
        content = composablelambdaimpl;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both cases issue the identical call, so the variant value does not change what is
        // rendered.
        switch (this.variant) {
            case 1:
                Orientation orientation = Orientation.Vertical;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The second argument's int value is read and discarded; only this constant,
                // passed through updateChangedFlags, reaches the carousel.
                int flags = RecomposeScopeImplKt.updateChangedFlags(12582913);
                InfiniteCarousel.InfiniteCarousel(this.itemCount, this.modifier, this.scrollState, this.enabled, this.startIndex, this.dragSource, this.content, composer, flags);
                return Unit.INSTANCE;
            default:
                Orientation orientation2 = Orientation.Vertical;
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(12582913);
                InfiniteCarousel.InfiniteCarousel(this.itemCount, this.modifier, this.scrollState, this.enabled, this.startIndex, this.dragSource, this.content, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Puts three different composable calls behind one two-argument function, chosen by kind, which
 * only the constructor sets: the first constructor gives 0 and calls PeriodOption, the second
 * gives 1 and calls Dialogs.Dialog, and the third gives 2 and draws an InfiniteCarousel. The
 * shared Object fields change type with kind and invoke casts them back, so what a constructor
 * stores must match the casts in its branch.
 */
package app.subscription;

import app.dialog.DialogConfig;
import app.dialog.DialogContentLambda;
import app.dialog.Dialogs;
import app.richmedia.compose.DragInteractionSource;
import app.richmedia.compose.InfiniteCarousel;
import app.richmedia.compose.ScrollState;
import app.richmedia.compose.ScrollStateHolder;
import events.SubscriptionType;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import lazy.LazyTag;

public final class PuzzleComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 or 1 falls through to the carousel
     * branch.
     */
    public final int kind;
    public final boolean enabled;
    /**
     * For kinds 0, 1 and 2 in that order, composableLambda holds a Function1, ComposableLambdaImpl
     * or ComposableLambdaImpl; content holds a SubscriptionType, DialogConfig or
     * ScrollStateHolder; and extra holds a String, Function0 or DragInteractionSource.
     */
    public final Object composableLambda;
    public final Object content;
    public final int changed;
    public final int flags;
    public final Modifier modifier;
    public final Object extra;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object intFlag) {
        Unit result;
        int changedFlags;
        switch (this.kind) {
            case 0:
                Composer composer2 = (Composer) composer;
                ((Integer) intFlag).getClass();
                // In kind 0, changed gets the OR with 1 and the conversion, while flags is
                // forwarded as it is.
                changedFlags = this.changed | 1;
                SubscriptionPeriodKt.PeriodOption(this.modifier, this.enabled, (SubscriptionType) this.content, (String) this.extra, this.flags, (Function1) this.composableLambda, composer2, RecomposeScopeImplKt.updateChangedFlags(changedFlags));
                result = Unit.INSTANCE;
                break;
            case 1:
                Composer composer3 = (Composer) composer;
                ((Integer) intFlag).getClass();
                // The roles swap from kind 0: here flags gets the OR with 1 and the conversion,
                // and changed is passed raw as the last argument.
                Dialogs.Dialog(this.modifier, this.enabled, (DialogConfig) this.content, (Function0) this.extra, (ComposableLambdaImpl) this.composableLambda, composer3, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.changed);
                result = Unit.INSTANCE;
                break;
            default:
                Composer composer4 = (Composer) composer;
                int changed2 = (Integer) intFlag;
                // Only this branch reads the incoming int; when its low two bits equal 2, for
                // example 2 or 6, the first argument is false and the composer may skip the body
                // through skipToGroupEnd.
                if (composer4.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    ScrollState scrollState = ((ScrollStateHolder) this.content).scrollState;
                    Orientation orientation = Orientation.Vertical;
                    // The fifth argument is max(1, (changed - 1) / 2): changed 7 gives 3, changed
                    // 2 gives 0 raised to 1, and changed 0 gives -1/2, which Java truncates to 0,
                    // also raised to 1. The captured content is wrapped in a DialogContentLambda
                    // that rememberComposableLambda keeps across recompositions.
                    InfiniteCarousel.InfiniteCarousel(this.flags, this.modifier, scrollState, this.enabled, Math.max(1, (this.changed - 1) / 2), (DragInteractionSource) this.extra, (Function3) ComposableLambdaKt.rememberComposableLambda(86974891, true, new DialogContentLambda((ComposableLambdaImpl) this.composableLambda, 1), composer4, 54), composer4, 12582912);
                } else {
                    composer4.skipToGroupEnd();
                }
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

    public PuzzleComposeLambda(Modifier modifier, boolean enabled, SubscriptionType subscriptionType, String label, int flags, Function1 onSelect, int changed) {
        this.kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = subscriptionType;
        this.extra = label;
        this.flags = flags;
        this.composableLambda = onSelect;
        this.changed = changed;
    }

    public PuzzleComposeLambda(Modifier modifier, boolean enabled, DialogConfig dialogConfig, Function0 onDismiss, ComposableLambdaImpl composableLambdaImpl, int flags, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = dialogConfig;
        this.extra = onDismiss;
        this.composableLambda = composableLambdaImpl;
        this.flags = flags;
        this.changed = changed;
    }

    public PuzzleComposeLambda(int flags, Modifier modifier, ScrollStateHolder scrollStateHolder, boolean enabled, int changed, DragInteractionSource dragInteractionSource, ComposableLambdaImpl composableLambdaImpl) {
        this.kind = 2;
        Orientation orientation = Orientation.Vertical;
        this.flags = flags;
        this.modifier = modifier;
        this.content = scrollStateHolder;
        this.enabled = enabled;
        this.changed = changed;
        this.extra = dragInteractionSource;
        this.composableLambda = composableLambdaImpl;
    }
}

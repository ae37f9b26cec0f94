/*
 * Adapts a stored composable lambda to the two-argument composer callback shape, and the kind
 * field picks one of eight behaviours inside invoke. Kinds 1, 2 and 4 run the content directly
 * when the composer says the group should execute, and skip the group otherwise. Kind 3 wraps the
 * content in a remembered adapter of kind 4 and passes that to ThemedContent, so the class is used
 * twice on one path. Kinds 0, 5, 6 and the default forward the content to another composable and
 * ignore the incoming flags.
 */
package app.callbacks;

import app.theme2.SizeThemeKt;
import app.ui.animation.AnimatedContentHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeSlotAdapter implements Function2 {
    /**
     * Chooses the branch in invoke. Any value outside 0 to 6, negatives included, falls through to
     * the Placeholder branch.
     */
    public final int kind;
    public final ComposableLambdaImpl content;

    public ComposeSlotAdapter(ComposableLambdaImpl composableLambdaImpl, int kind) {
        this.kind = kind;
        this.content = composableLambdaImpl;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        int kind = this.kind;
        Composer composer2 = (Composer) composer;
        // The cast runs before the switch for every kind. A non-Integer argument therefore fails
        // with ClassCastException even in branches that never read flags.
        Integer flags = (Integer) i;
        switch (kind) {
            case 0:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    TipBoxKt.ContentBox(this.content, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int intValue = flags;
                    // The content runs only when this check passes. For flags = 2 the first
                    // argument is false and bit 0 is clear, so the composer may skip to the group
                    // end.
                    if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Integer zero = 0;
                        // The content gets 0 as its own flags rather than the incoming value.
                        this.content.invoke(composer2, zero);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int intValue = flags;
                    if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Integer zero = 0;
                        this.content.invoke(composer2, zero);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int intValue = flags;
                    if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // Wraps this content in a new adapter of kind 4, remembered under a fixed
                        // key. ThemedContent then receives a lambda that runs the content behind
                        // the same skip check.
                        SizeThemeKt.ThemedContent(ComposableLambdaKt.rememberComposableLambda(-274523546,
                                new ComposeSlotAdapter(this.content, 4), composer2), composer2, 6);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    int intValue = flags;
                    if (composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        Integer zero = 0;
                        this.content.invoke(composer2, zero);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    // The incoming flags are ignored and updateChangedFlags(7) is passed instead.
                    // Kinds 0, 6 and the default branch do the same.
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    SizeThemeKt.ThemedContent(this.content, composer2, changed);
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    AnimatedContentHost.Content(this.content, composer2, changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int changed = RecomposeScopeImplKt.updateChangedFlags(7);
                    AnimatedContentHost.Placeholder(this.content, composer2, changed);
                    return Unit.INSTANCE;
                }
        }
    }

    // The second argument is not used.
    public ComposeSlotAdapter(ComposableLambdaImpl composableLambdaImpl, int ignored, int kind) {
        this.kind = kind;
        this.content = composableLambdaImpl;
    }
}

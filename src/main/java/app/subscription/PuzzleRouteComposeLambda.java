/*
 * Sends the call to one of four small composables, chosen by kind, each given the captured
 * titleRes and changed values, a converted flag constant, the composer and a modifier. The
 * four-argument constructor always builds kind 1, which calls RewardNumberBadge, and the
 * five-argument constructor takes kind from its caller.
 */
package app.subscription;

import app.gift.ui.GiftDialogs;
import app.sharesave.ShareSaveComponents;
import app.ui.animation.RewardComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PuzzleRouteComposeLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final Modifier modifier;
    public final int titleRes;

    public PuzzleRouteComposeLambda(Modifier modifier, int titleRes, int flags, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int updatedFlags;
        Unit result;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Kinds 0, 1 and 2 have their own branches; any other value, including a negative one,
        // reaches ImageCaption.
        switch (this.kind) {
            case 0:
                // Every branch converts the constant 1 with updateChangedFlags instead of using
                // the incoming int, which is only checked by the cast above.
                SubsRightsContent.subsRightsItem(this.titleRes, this.changed, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier);
                result = Unit.INSTANCE;
                break;
            case 1:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                // RewardNumberBadge takes the converted flags second and changed third, the
                // reverse of the other three branches, so each callee's argument order must be
                // kept.
                RewardComposables.RewardNumberBadge(this.titleRes, updatedFlags, this.changed, composer, this.modifier);
                result = Unit.INSTANCE;
                break;
            case 2:
                GiftDialogs.IconWithLabel(this.titleRes, this.changed, RecomposeScopeImplKt.updateChangedFlags(1), composer, this.modifier);
                result = Unit.INSTANCE;
                break;
            default:
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ShareSaveComponents.ImageCaption(this.titleRes, this.changed, updatedFlags, composer, this.modifier);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

    public PuzzleRouteComposeLambda(Modifier modifier, int titleRes, int changed, int flags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.titleRes = titleRes;
        this.changed = changed;
    }
}

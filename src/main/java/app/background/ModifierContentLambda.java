/*
 * Adapts one Modifier into a composable body that takes a Composer and a changed-flags Integer,
 * with switchCase choosing what to draw. Most cases null-check the flags, then call a composable
 * with updateChangedFlags applied to a fixed constant, ignoring the flags' value. Cases 3 and 6
 * read the flags to decide whether to draw a big icon or skip the group. The modifier is passed on
 * unchanged, except in cases 3 and 6, which add a size taken from a dimension resource.
 */
package app.background;

import app.callback.RateUsDialogKt;
import app.callbacks.JigsawImageKt;
import app.dimen.DimenIds;
import app.dimen.DrawableRes;
import app.subscription.SubsRightsContent;
import app.ui.daily.DailyItemsKt;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PrimitiveResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierContentLambda implements Function2 {
    /**
     * Values 0 to 6 pick a named case. Any other value draws HalloweenDailyHead.
     */
    public final int switchCase;
    public final Modifier modifier;

    public ModifierContentLambda(Modifier modifier, int i) {
        this.switchCase = i;
        this.modifier = modifier;
    }

    /**
     * Only the last int becomes switchCase and the middle one is not stored, so new
     * ModifierContentLambda(m, 9, 2) behaves like new ModifierContentLambda(m, 2).
     */
    public ModifierContentLambda(Modifier modifier, int i, int i2) {
        this.switchCase = i2;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switchCase;
        Composer composer = (Composer) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).getClass();
                BannerStatsPanel.renderStats(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                AnimatedBoxRenderer.render(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                SubsRightsContent.subsRightsList(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 3:
                // Cases 3 and 6 draw an icon sized from a dimension resource only when
                // composer.shouldExecute returns true. Otherwise composer.skipToGroupEnd is called.
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // SizeKt.size applies the gems dimension to both the width and the height of
                    // the incoming modifier before it reaches ResourceImage.
                    JigsawImageKt.ResourceImage(DrawableRes.gems_icon_big, SizeKt.size(this.modifier, PrimitiveResources_androidKt.dimensionResource(DimenIds.gems_explode_icon_big_size, composer)), null, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                PullRefreshIndicatorKt.i1lLLiILI(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).getClass();
                RateUsDialogKt.rateGuideFinger(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 6:
                if (composer.shouldExecute((((Number) obj2).intValue() & 3) != 2, ((Integer) obj2).intValue() & 1)) {
                    // Same as case 3, using the tips drawable and the tips dimension.
                    JigsawImageKt.ResourceImage(DrawableRes.tips_icon_big, SizeKt.size(this.modifier, PrimitiveResources_androidKt.dimensionResource(DimenIds.tips_explode_icon_big_size, composer)), null, composer, 0, 4);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                DailyItemsKt.HalloweenDailyHead(this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
        }
    }
}

/*
 * Draws a tips badge as Compose content, with two padding layouts chosen by caseId. invoke gets
 * the Composer and the changed flags, and skips to the group end when the runtime allows it.
 * Otherwise it reads padding from dimension resources, reads the badge Boolean from state and
 * remembers a ThunkAction0 wrapping onClick. It passes these, with theme values and count, to
 * TipsBadges.TipsBadge. Because the state is read inside the body, a change to it can recompose
 * this content.
 */
package app.ui.compose;

import app.compose.shim.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import app.compose.shim.PrimitiveResources_androidKt;

import app.compose.ThunkAction0;
import app.dimen.DimenIds;
import app.theme3.ThemeBundle;
import app.tips.ui.TipsBadges;
import garriria.Alignment2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TitleRecompose implements Function2 {

    /**
     * 0 selects the layout padded only at the end by play_top_bar_tips_padding_end. Any other
     * value uses the special_ start and end dimensions.
     */
    public final  int caseId;
    public final  ThemeBundle theme;
    /**
     * Holds a Boolean that is read each time the body runs and passed to TipsBadge as its badge
     * flag.
     */
    public final  State state;
    public final  int count;
    /**
     * Wrapped in a remembered ThunkAction0 rather than passed to TipsBadge directly.
     */
    public final  Function0 onClick;

    public TitleRecompose(ThemeBundle themeBundle, State state, int i, Function0 function0, int caseId) {
        this.caseId = caseId;
        this.theme = themeBundle;
        this.state = state;
        this.count = i;
        this.onClick = function0;
    }

    @Override 
    public Object invoke(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                int changedFlags = ((Integer) obj2).intValue();
                // With changedFlags 2 the low two bits read 2 and bit 1 is clear, so the call may
                // return false and the body is skipped to the group end. Values 0, 1 or 3 pass
                // true for the first argument.
                if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
                    float paddingEnd = PrimitiveResources_androidKt.dimensionResource(DimenIds.play_top_bar_tips_padding_end, composer);
                    // Only the end padding is non-zero here. The mask 11 differs from the 10 used
                    // in the default branch, which also passes a start padding.
                    Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, 0.0f, 0.0f, paddingEnd, 0.0f, 11);
                    boolean showBadge = ((Boolean) this.state.getValue()).booleanValue();
                    Function0 onClick = this.onClick;
                    // Reuse the remembered click wrapper unless the callback changed
                    boolean changed = composer.changed(onClick);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        // The first ThunkAction0 argument is 19 here and 22 in the other branch;
                        // the two branches differ only in that number and the padding.
                        remembered = new ThunkAction0(19, onClick);
                        composer.updateRememberedValue(remembered);
                    }
                    // The scrim and onError colours and the elevation and strokeWidth icon values
                    // come from the theme. The remaining literals are passed as they stand.
                    TipsBadges.TipsBadge(paddedModifier, this.theme.icons.elevation, this.count, this.theme.colors.scrim, this.theme.colors.onError, this.theme.icons.strokeWidth, showBadge, true, Alignment2.Play, true, (Function0) remembered, composer, 918552576, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int changedFlags2 = ((Integer) obj2).intValue();
                // Uses the same skip rule as the first branch.
                if (composer2.shouldExecute((changedFlags2 & 3) != 2, changedFlags2 & 1)) {
                    float paddingStart2 = PrimitiveResources_androidKt.dimensionResource(DimenIds.special_play_top_bar_tips_padding_start, composer2);
                    float paddingEnd2 = PrimitiveResources_androidKt.dimensionResource(DimenIds.special_play_top_bar_tips_padding_end, composer2);
                    Modifier paddedModifier2 = PaddingKt.padding(Modifier.Companion, paddingStart2, 0.0f, paddingEnd2, 0.0f, 10);
                    boolean showBadge2 = ((Boolean) this.state.getValue()).booleanValue();
                    Function0 onClick2 = this.onClick;
                    boolean changed2 = composer2.changed(onClick2);
                    Object remembered2 = composer2.rememberedValue();
                    // A new wrapper is stored on first composition, when rememberedValue returns
                    // the empty marker, or whenever onClick changed.
                    if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                        remembered2 = new ThunkAction0(22, onClick2);
                        composer2.updateRememberedValue(remembered2);
                    }
                    TipsBadges.TipsBadge(paddedModifier2, this.theme.icons.elevation, this.count, this.theme.colors.scrim, this.theme.colors.onError, this.theme.icons.strokeWidth, showBadge2, true, Alignment2.Play, true, (Function0) remembered2, composer2, 918552576, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}

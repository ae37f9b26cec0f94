/*
 * Runs one of several composable bodies, chosen by index, each called with a Composer and a
 * changed-flags integer. Branch 0 draws a dropdown trailing icon from the Boolean held in state.
 * Branches 1 to 4 play a Lottie asset with a remembered callback built around the same state.
 * Branch 5 and any other index restart GuideOverlay content with that state, and every branch
 * returns Unit.
 */
package ALBEVIA;

import app.compose.shim.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.background.BillingClientCache;
import app.callbacks.LottieAssetPlayer;
import app.guide2.GuideOverlay;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.screen.ScreenMetrics;

public final class AnimationLambda implements Function2 {
    /**
     * Picks the branch in invoke; 0 to 5 have their own cases and any other value behaves like 5.
     */
    public final int index;
    /**
     * Shared with what each branch builds: read as a Boolean by branch 0, wrapped into the
     * callbacks of branches 1 to 4, and passed to GuideOverlay otherwise.
     */
    public final MutableState state;

    public AnimationLambda(MutableState mutableState, int i) {
        this.index = i;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                Composer composer0 = (Composer) obj;
                int flags0 = (Integer) obj2;
                // Runs the body unless the low two flag bits equal 2 and the composer allows
                // skipping; when skipped, skipToGroupEnd keeps the composition's group structure
                // in step.
                if (composer0.shouldExecute((flags0 & 3) != 2, flags0 & 1)) {
                    // The cast needs state to hold a Boolean; any other value throws
                    // ClassCastException.
                    boolean expanded = (Boolean) this.state.getValue();
                    ExposedDropdownMenuDefaults.INSTANCE.TrailingIcon(expanded, null, composer0, 0, 2);
                } else {
                    composer0.skipToGroupEnd();
                }
                return unit;
            case 1:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // Padding value is 100 when ScreenMetrics reports a small screen and 60
                    // otherwise, and the modifier then fills the whole available size.
                    float f = ScreenMetrics.isSmallScreen ? 100 : 60;
                    Modifier modifier = PaddingKt.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, f, 7).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                    // The callback is stored in the composition slot on the first pass and reused
                    // on later recompositions, so PlayLottieAsset gets the same object each time
                    // instead of a new one per pass.
                    Object callback = composer.rememberedValue();
                    if (callback == Composer.Companion.getEmpty()) {
                        // The second argument selects the callback's behaviour; branches 1 to 4
                        // use 8, 9, 11 and 10 in that order.
                        callback = new BillingClientCache(this.state, 8);
                        composer.updateRememberedValue(callback);
                    }
                    LottieAssetPlayer.PlayLottieAsset(modifier, "lottie/encourage.lottie", 0, (Function0) callback, composer, 196656, 28);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            // Same layout as branch 1, but plays the amazing asset with callback variant 9.
            case 2:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    float f2 = ScreenMetrics.isSmallScreen ? 100 : 60;
                    Modifier modifier2 = PaddingKt.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, f2, 7).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                    Object callback2 = composer2.rememberedValue();
                    if (callback2 == Composer.Companion.getEmpty()) {
                        callback2 = new BillingClientCache(this.state, 9);
                        composer2.updateRememberedValue(callback2);
                    }
                    LottieAssetPlayer.PlayLottieAsset(modifier2, "lottie/amazing.lottie", 0, (Function0) callback2, composer2, 196656, 28);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Same asset as branch 2; only the callback variant, 11, differs.
            case 3:
                Composer composer3 = (Composer) obj;
                int flags3 = (Integer) obj2;
                if (composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    float f3 = ScreenMetrics.isSmallScreen ? 100 : 60;
                    Modifier modifier3 = PaddingKt.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, f3, 7).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                    Object callback3 = composer3.rememberedValue();
                    if (callback3 == Composer.Companion.getEmpty()) {
                        callback3 = new BillingClientCache(this.state, 11);
                        composer3.updateRememberedValue(callback3);
                    }
                    LottieAssetPlayer.PlayLottieAsset(modifier3, "lottie/amazing.lottie", 0, (Function0) callback3, composer3, 196656, 28);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Same asset as branch 1, with callback variant 10.
            case 4:
                Composer composer4 = (Composer) obj;
                int flags4 = (Integer) obj2;
                if (composer4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    float f4 = ScreenMetrics.isSmallScreen ? 100 : 60;
                    Modifier modifier4 = PaddingKt.padding(Modifier.Companion, 0.0F, 0.0F, 0.0F, f4, 7).then(SizeKt.fillMaxSize(Modifier.Companion, 1.0f));
                    Object callback4 = composer4.rememberedValue();
                    if (callback4 == Composer.Companion.getEmpty()) {
                        callback4 = new BillingClientCache(this.state, 10);
                        composer4.updateRememberedValue(callback4);
                    }
                    LottieAssetPlayer.PlayLottieAsset(modifier4, "lottie/encourage.lottie", 0, (Function0) callback4, composer4, 196656, 28);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Restart path: the flags argument is only unboxed, which throws if it is not a
            // Number, and the mask is rebuilt from 1 before re-entering GuideOverlay.Content with
            // the same state.
            case 5:
                ((Number) obj2).intValue();
                int i3 = RecomposeScopeImplKt.updateChangedFlags(1);
                GuideOverlay.Content(this.state, (Composer) obj, i3);
                return unit;
            // Identical to case 5, so any index outside 0 to 5 also renders the guide overlay.
            default:
                ((Number) obj2).intValue();
                int i4 = RecomposeScopeImplKt.updateChangedFlags(1);
                GuideOverlay.Content(this.state, (Composer) obj, i4);
                return unit;
        }
    }

    /**
     * This constructor takes the branch from its last argument; the middle int is not stored.
     */
    public AnimationLambda(MutableState mutableState, int i, int i2) {
        this.index = i2;
        this.state = mutableState;
    }
}

/*
 * Adapts two zero-argument callbacks into a two-argument Compose content function. invoke receives
 * the Composer and a boxed int, uses $kind to pick one of several composable screens or dialogs,
 * and passes both callbacks to it along with a changed-flags value. Each branch computes that
 * value from a fixed constant rather than from the caller's int. Every branch returns Unit, so the
 * object fits wherever a Function2 content lambda returning Unit is expected.
 */
package app.compose;

import app.game.events.JigsawDetailScreens;
import app.game.events.JourneyLevelKt;
import app.compose.MatchingDialogs;
import app.update.VersionUpdateDialogKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableAction2 implements Function2 {
    /**
     * First callback; every branch passes it as the first argument to the chosen composable.
     */
    public final Function0 $action;
    /**
     * Values 0 through 6 have their own branch; any other value, including a negative one, takes
     * the default matching-dialog branch.
     */
    public final int $kind;
    /**
     * Second callback; every branch passes it as the second argument to the chosen composable.
     */
    public final Function0 $onDismiss;

    /**
     * The third int argument is ignored, and $kind comes from the fourth.
     */
    public ComposableAction2(Function0 function0, Function0 function02, int i, int i2) {
        this.$kind = i2;
        this.$action = function0;
        this.$onDismiss = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changedFlags;
        Unit unit;
        Unit unit2;
        Unit unit3;
        Unit unit4;
        Unit unit5;
        Unit unit6;
        Unit unit7;
        Unit unit8;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.$kind) {
            case 0:
                Function0<Unit> function0 = this.$action;
                Function0<Unit> function02 = this.$onDismiss;
                // Kinds 0 and 6 and the default pass 49 to updateChangedFlags, while kinds 1
                // through 5 pass 55.
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                SelectDialogsKt.selectConfirmContent(function0, function02, composer, changedFlags);
                unit8 = Unit.INSTANCE;
                return unit8;
            // Kinds 1 and 2 render the same card with the same arguments.
            case 1:
                Function0<Unit> function03 = this.$action;
                Function0<Unit> function04 = this.$onDismiss;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                JourneyLevelKt.JourneyLevelCard(function03, function04, composer, changedFlags);
                unit7 = Unit.INSTANCE;
                return unit7;
            case 2:
                Function0<Unit> function05 = this.$action;
                Function0<Unit> function06 = this.$onDismiss;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                JourneyLevelKt.JourneyLevelCard(function05, function06, composer, changedFlags);
                unit6 = Unit.INSTANCE;
                return unit6;
            // Kinds 3, 4 and 5 all render the same detail screen with the same arguments.
            case 3:
                Function0<Unit> function07 = this.$action;
                Function0<Unit> function08 = this.$onDismiss;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                JigsawDetailScreens.DetailScreen(function07, function08, composer, changedFlags);
                unit5 = Unit.INSTANCE;
                return unit5;
            case 4:
                Function0<Unit> function09 = this.$action;
                Function0<Unit> function010 = this.$onDismiss;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                JigsawDetailScreens.DetailScreen(function09, function010, composer, changedFlags);
                unit4 = Unit.INSTANCE;
                return unit4;
            case 5:
                Function0<Unit> function011 = this.$action;
                Function0<Unit> function012 = this.$onDismiss;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(55);
                JigsawDetailScreens.DetailScreen(function011, function012, composer, changedFlags);
                unit3 = Unit.INSTANCE;
                return unit3;
            case 6:
                Function0<Unit> function013 = this.$action;
                Function0<Unit> function014 = this.$onDismiss;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                VersionUpdateDialogKt.VersionUpdateDialogContent(function013, function014, composer, changedFlags);
                unit2 = Unit.INSTANCE;
                return unit2;
            default:
                Function0<Unit> function015 = this.$action;
                Function0<Unit> function016 = this.$onDismiss;
                changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                MatchingDialogs.MatchingDialogContent(function015, function016, composer, changedFlags);
                unit = Unit.INSTANCE;
                return unit;
        }
    }
}

/*
 * Holds the arguments a composable needs so Compose can run it again: invoke unpacks the composer,
 * picks the target by mode and forwards the captured Function0 with adjusted changed flags.
 */
package app.lazylist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.dailytask2.DailyTaskDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition lambda for a composable that takes a single Function0:
// mode 0 calls RewardRow again, any other mode calls CloseButton.
public final class ComposeActionLambda implements Function2 {
    public final int mode;
    public final Function0 content;
    public final int $changed;

    public ComposeActionLambda(int $changed, int mode, Function0 content) {
        this.mode = mode;
        this.content = content;
        this.$changed = $changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Only mode 0 selects RewardRow; every other value, including negative ones, falls through
        // to CloseButton.
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The low bit is ORed into the captured flags before updateChangedFlags rebuilds
                // them for the rerun call.
                RewardRowKt.RewardRow(this.content, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                DailyTaskDialog.CloseButton(this.content, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1));
                return Unit.INSTANCE;
        }
    }
}

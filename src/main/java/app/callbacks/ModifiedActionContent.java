/*
 * Restart lambda for three composables that each take a modifier and a callback. classId chooses
 * which one is called again with the captured modifier and onClick: ProgressLayout for 0,
 * FadeBoxContainer for 1 and TipsPanel for any other value. The incoming int is overwritten, and
 * each branch builds its own flags.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.tips.ui.TipsAnimationKt;
import app.ui.animation.GemAnimations;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recompose lambda that re-invokes one of three composables taking a modifier and a callback,
 * chosen by {@link #classId}.
 */
public final class ModifiedActionContent implements Function2 {
    public final int classId;
    public final Function0 onClick;
    public final Modifier modifier;

    /**
     * Only the modifier, the callback and the last int are stored; n2 becomes classId, so n has no
     * effect on dispatch.
     */
    public ModifiedActionContent(Modifier modifier, Function0 function0, int n, int n2) {
        this.classId = n2;
        this.modifier = modifier;
        this.onClick = function0;
    }

    @Override
    public final Object invoke(Object object, Object p1) {
        Composer composer = (Composer)object;
        int n = (Integer)p1;
        switch (this.classId) {
            default: {
                // Both non-zero branches pass updateChangedFlags(49), while case 0 passes
                // updateChangedFlags(1).
                n = RecomposeScopeImplKt.updateChangedFlags(49);
                TipsAnimationKt.TipsPanel(this.modifier, this.onClick, composer, n);
                break;
            }
            case 1: {
                n = RecomposeScopeImplKt.updateChangedFlags(49);
                GemAnimations.FadeBoxContainer(this.modifier, this.onClick, composer, n);
                break;
            }
            case 0: {
                n = RecomposeScopeImplKt.updateChangedFlags(1);
                ProgressLayoutKt.ProgressLayout(this.modifier, this.onClick, composer, n);
            }
        }
        return Unit.INSTANCE;
    }
}

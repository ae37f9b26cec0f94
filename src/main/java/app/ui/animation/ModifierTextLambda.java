/*
 * Re-invokes a label composable with the stored modifier and text. Mode 0 calls
 * GemAnimations.AnimatedLabel; any other mode calls TipsAnimationKt.TipsLabel.
 */
package app.ui.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.tips.ui.TipsAnimationKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition lambda for the label composables taking a modifier and a text.
 */
public final class ModifierTextLambda implements Function2 {
    public final int mode;
    public final Modifier modifier;
    public final String text;

    /**
     * The color argument is not stored and never reaches either label composable.
     */
    public ModifierTextLambda(Modifier modifier, String text, int color, int mode) {
        this.mode = mode;
        this.modifier = modifier;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both branches ignore the incoming changed value and pass updateChangedFlags(1) as the
        // flag word.
        switch (mode) {
            case 0: {
                final int $$changed = RecomposeScopeImplKt.updateChangedFlags(1);
                GemAnimations.AnimatedLabel(modifier, text, (Composer) composer, $$changed);
                break;
            }
            default: {
                final int $$changed = RecomposeScopeImplKt.updateChangedFlags(1);
                TipsAnimationKt.TipsLabel(modifier, text, (Composer) composer, $$changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}

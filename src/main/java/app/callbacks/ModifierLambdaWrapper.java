/*
 * Restart callback that reruns TipsPopup.TipsContainer with the captured modifier, config, width,
 * height, color and content.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifierLambdaWrapper implements Function2 {
    public final Modifier modifier;
    public final PopupAlignment config;
    public final float width;
    public final float height;
    public final long colorValue;
    public final ComposableLambdaImpl content;

    /**
     * The changed argument is accepted but not stored.
     */
    public ModifierLambdaWrapper(Modifier modifier, PopupAlignment config, float width, float height, long colorValue, ComposableLambdaImpl content, int changed) {
        this.modifier = modifier;
        this.config = config;
        this.width = width;
        this.height = height;
        this.colorValue = colorValue;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // 196609 is 196608 | 1, which is bit 0 plus bits 16 and 17. These are the bits drawBadge
        // tests with 196608 for its sixth parameter's slot, and content is the sixth argument
        // passed here.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
        TipsPopup.TipsContainer(this.modifier, this.config, this.width, this.height, this.colorValue, this.content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Stores the arguments for one AdWrapper.Label call and replays them each time it is invoked as a
 * composer callback. The second invoke argument is never read, and the changed value always comes
 * from a fixed constant through updateChangedFlags.
 */
package app.callbacks;

import app.ui.widgets.AdWrapper;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final float fontSize;
    public final long color;
    public final float letterSpacing;
    public final long backgroundColor;

    // The last argument is not used.
    public LabelContent(Modifier modifier, String text, float fontSize, long color, float letterSpacing,
            long backgroundColor, int ignored) {
        this.modifier = modifier;
        this.text = text;
        this.fontSize = fontSize;
        this.color = color;
        this.letterSpacing = letterSpacing;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        Composer composer2 = (Composer) composer;
        // This value does not depend on the incoming flags, so the same bits reach Label on every
        // call. The Composer cast fails if the first argument is anything else.
        int changed = RecomposeScopeImplKt.updateChangedFlags(199681);
        AdWrapper.Label(this.modifier, this.text, this.fontSize, this.color, this.letterSpacing, this.backgroundColor,
                composer2, changed);
        return Unit.INSTANCE;
    }
}

/*
 * Restart callback that drawBadge registers on its scope, calling drawBadge again with the
 * arguments it captured.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambdaWrapper implements Function2 {
    public final boolean enabled;
    public final Modifier modifier;
    /**
     * The field names are offset from drawBadge's parameters: width holds scale, height holds
     * width, radius holds height and fontSize holds inset. drawBadge fills these fields and the
     * call below reads them in matching positions.
     */
    public final float width;
    public final float height;
    public final float radius;
    public final long color;
    public final long borderColor;
    public final long shadowColor;
    public final long backgroundColor;
    public final float fontSize;
    public final String text;
    public final String hint;
    public final TextStyle textStyle;
    public final int changed;
    public final int changed1;
    /**
     * flags holds drawBadge's defaultMask, so the same parameters are still marked as defaulted on
     * the rerun.
     */
    public final int flags;

    public TextFieldLambdaWrapper(boolean enabled, Modifier modifier, float width, float height, float radius, long color, long borderColor, long shadowColor, long backgroundColor, float fontSize, String text, String hint, TextStyle textStyle, int changed, int changed1, int flags) {
        this.enabled = enabled;
        this.modifier = modifier;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.color = color;
        this.borderColor = borderColor;
        this.shadowColor = shadowColor;
        this.backgroundColor = backgroundColor;
        this.fontSize = fontSize;
        this.text = text;
        this.hint = hint;
        this.textStyle = textStyle;
        this.changed = changed;
        this.changed1 = changed1;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only changed gets bit 0 set. With it set, drawBadge skips its defaults block unless the
        // composer reports the defaults invalid, and reuses the resolved text, hint, style and
        // scale stored here.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 goes through updateChangedFlags without bit 0 added.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        AnimatedBadgeComposables.drawBadge(this.enabled, this.modifier, this.width, this.height, this.radius, this.color, this.borderColor, this.shadowColor, this.backgroundColor, this.fontSize, this.text, this.hint, this.textStyle, composer, changedFlags, changedFlags1, this.flags);
        return Unit.INSTANCE;
    }
}

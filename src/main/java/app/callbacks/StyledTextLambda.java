/*
 * Captures every argument of one AdFormat.StyledText call so it can be replayed as a Function2
 * that takes a Composer and an Integer and returns Unit.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StyledTextLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final TextStyle textStyle;
    public final TextStyle style;
    public final TextStyle hintStyle;
    public final int maxLines;
    public final TextAlign textAlign;
    /**
     * First flags word: invoke ORs in bit 0 and runs the result through updateChangedFlags.
     */
    public final int changed;
    /**
     * Second flags word, forwarded to StyledText unchanged as its last argument.
     */
    public final int changed2;

    public StyledTextLambda(String str, Modifier modifier, boolean z, boolean z2, TextStyle textStyle, TextStyle textStyle2, TextStyle textStyle3, int i, TextAlign textAlign, int i2, int i3) {
        this.text = str;
        this.modifier = modifier;
        this.enabled = z;
        this.readOnly = z2;
        this.textStyle = textStyle;
        this.style = textStyle2;
        this.hintStyle = textStyle3;
        this.maxLines = i;
        this.textAlign = textAlign;
        this.changed = i2;
        this.changed2 = i3;
    }

    /**
     * The Integer argument is cast-checked and then ignored; a null throws NullPointerException
     * and a non-Integer throws ClassCastException before StyledText is called.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AdFormat.StyledText(this.text, this.modifier, this.enabled, this.readOnly, this.textStyle, this.style, this.hintStyle, this.maxLines, this.textAlign, composer, changed, this.changed2);
        return Unit.INSTANCE;
    }
}

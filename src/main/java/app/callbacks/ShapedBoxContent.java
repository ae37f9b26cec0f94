/*
 * Builds a padded background box with a shape around a tip's content and places it in
 * TipsPopup.TipsContainer when the composer allows the group to run. The alignment comes from the
 * theme object's alignment field. The alpha is read from a mutable float state on each execution.
 * The inner content is wrapped in a ComposeSlotAdapter of kind 1, which runs it behind the same
 * skip check with 0 as its flags.
 */
package app.callbacks;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShapedBoxContent implements Function2 {
    public final float padding;
    public final long backgroundColor;
    public final Shape shape;
    public final TipPopupPosition theme;
    public final float borderWidth;
    public final MutableFloatState animatedAlpha;
    public final ComposableLambdaImpl content;

    public ShapedBoxContent(float padding, long backgroundColor, Shape shape, TipPopupPosition theme, float borderWidth,
            MutableFloatState animatedAlpha, ComposableLambdaImpl content) {
        this.padding = padding;
        this.backgroundColor = backgroundColor;
        this.shape = shape;
        this.theme = theme;
        this.borderWidth = borderWidth;
        this.animatedAlpha = animatedAlpha;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int n = (Integer) o1;
        // Content is drawn only when this check passes. Otherwise the group is skipped. For n = 2
        // the first argument is false, and for n = 3 bit 0 is set.
        if (composer.shouldExecute((n & 3) != 2, n & 1)) {
            // The chain starts from Modifier.Companion, not from a caller's modifier. Padding
            // comes before background, so the background is drawn inside the padding.
            Modifier paddedModifier = PaddingKt.padding(Modifier.Companion, this.padding, 0.0f, 2);
            long backgroundColor = this.backgroundColor;
            Modifier modifier = BackgroundKt.background(paddedModifier, backgroundColor, this.shape);
            PopupAlignment alignment = this.theme.alignment;
            // Alpha is read here on each execution, so the container gets the current value of the
            // state rather than the value at construction.
            float alpha = this.animatedAlpha.getFloatValue();
            ComposableLambdaImpl slot = ComposableLambdaKt.rememberComposableLambda(1853276438,
                    new ComposeSlotAdapter(this.content, 1), composer);
            // The same background colour goes into both the modifier and the container, so the two
            // stay in step.
            TipsPopup.TipsContainer(modifier, alignment, this.borderWidth, alpha, backgroundColor, slot, composer, 196608);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

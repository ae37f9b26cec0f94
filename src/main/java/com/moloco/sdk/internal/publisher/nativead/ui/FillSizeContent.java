/*
 * Composable function that draws the wrapped lambda with a modifier filling all available width
 * and height.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FillSizeContent implements Function2 {
    public final ComposableLambdaImpl content;

    public FillSizeContent(ComposableLambdaImpl composableLambdaImpl) {
        this.content = composableLambdaImpl;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;

        // Skips only when the low two bits of the changed flags equal 2 and the composer reports
        // skipping; for example flags 2 with skipping true jumps to the group end, while flags 0
        // or 1 always draw.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
            Modifier fillMaxSizeModifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            this.content.invoke(fillMaxSizeModifier, composer, 6);
            return Unit.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }
}

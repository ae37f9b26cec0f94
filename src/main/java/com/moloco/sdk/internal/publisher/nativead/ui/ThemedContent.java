/*
 * Composable with two behaviors chosen by mode at construction: mode 0 wraps the content in
 * MaterialTheme and fills the whole size through FillSizeContent, and every other mode calls the
 * content directly.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.material.MaterialThemeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThemedContent implements Function2 {
    public final int mode;
    public final ComposableLambdaImpl content;

    public ThemedContent(ComposableLambdaImpl composableLambdaImpl, int mode) {
        this.mode = mode;
        this.content = composableLambdaImpl;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // For example, mode 0 draws themed full-size content, while mode 1 or any other value
        // falls to default and invokes the content with flags 0.
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) obj;

                // Both branches draw unless the low two changed bits equal 2 and IlLL11iiiIlLL
                // returns true, in which case only ilLLiIilIIl is called.
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.IlLL11iiiIlLL()) {

                    MaterialThemeKt.MaterialTheme(null, null, null, ComposableLambdaKt.i1iL1ILlll1lL(-964093233, new FillSizeContent(this.content), composer), composer, 3072, 7);
                    return Unit.INSTANCE;
                } else {
                    composer.ilLLiIilIIl();
                    return Unit.INSTANCE;
                }
            }
            default: {
                Composer composer = (Composer) obj;

                if ((((Number) obj2).intValue() & 3) != 2 || !composer.IlLL11iiiIlLL()) {
                    this.content.invoke(composer, 0);
                    return Unit.INSTANCE;
                } else {
                    composer.ilLLiIilIIl();
                    return Unit.INSTANCE;
                }
            }
        }
    }
}

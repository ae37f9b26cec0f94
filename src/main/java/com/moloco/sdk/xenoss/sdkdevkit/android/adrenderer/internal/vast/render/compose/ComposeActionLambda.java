/*
 * Composable callback that Compose invokes with a Composer and change flags. It draws the held
 * RenderController with its Modifier through LibraryEventType.render and returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeActionLambda implements Function2 {
    public final int variant;
    public final RenderController renderer;
    public final Modifier modifier;

    /**
     * The third constructor argument is not stored; only the variant, controller and modifier are
     * kept.
     */
    public ComposeActionLambda(RenderController renderController, Modifier modifier, int i, int i2) {
        this.variant = i2;
        this.renderer = renderController;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both branches make the same call, so every variant value renders identically.
        switch (i) {
            case 0:
                LibraryEventType.render(this.renderer, this.modifier, composer, 1);
                return Unit.INSTANCE;
            default:
                LibraryEventType.render(this.renderer, this.modifier, composer, 1);
                return Unit.INSTANCE;
        }
    }
}

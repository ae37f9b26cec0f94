/*
 * Composable callback that forwards its captured visibility flag, item, modifier and duration to
 * ContentSlotRenderer.render on each invocation, then returns Unit.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.RenderItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeStateLambda implements Function2 {
    public final boolean isVisible;
    public final RenderItem item;
    public final Modifier modifier;
    public final long durationMillis;

    /**
     * The last constructor argument is ignored; only the four values used by render are kept.
     */
    public ComposeStateLambda(boolean z, RenderItem renderItem, Modifier modifier, long j, int i) {
        this.isVisible = z;
        this.item = renderItem;
        this.modifier = modifier;
        this.durationMillis = j;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        ContentSlotRenderer.render(this.isVisible, this.item, this.modifier, this.durationMillis, composer, 1);
        return Unit.INSTANCE;
    }
}

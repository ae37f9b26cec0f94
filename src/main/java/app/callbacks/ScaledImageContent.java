/*
 * Restart lambda that calls PuzzleImagesKt.ResourceImage again with the captured resource id,
 * modifier and content scale, ignoring the int that Compose passes in.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for rendering scaled image content.
 */
public final class ScaledImageContent implements Function2 {
    public final int imageResId;
    public final Modifier modifier;
    public final ContentScale scale;
    public final int changedFlags;
    public final int flags;

    public ScaledImageContent(int imageResId, Modifier modifier, ContentScale contentScale, int n, int n2) {
        this.imageResId = imageResId;
        this.modifier = modifier;
        this.scale = contentScale;
        this.changedFlags = n;
        this.flags = n2;
    }

    @Override
    public final Object invoke(Object object, Object p1) {
        Composer composer = (Composer)object;
        int n = (Integer)p1;
        // changedFlags gets its low bit set before updateChangedFlags, while flags goes through
        // untouched as the final argument. A changedFlags of 0 becomes updateChangedFlags(1).
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        PuzzleImagesKt.ResourceImage(this.imageResId, this.modifier, this.scale, composer, n2, this.flags);
        return Unit.INSTANCE;
    }
}

/*
 * Restart lambda that calls PuzzleImagesKt.RoundedImage again with the captured modifier, resource
 * id, two sizes, two booleans, alpha and content scale.
 */
package app.callbacks;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for rendering a puzzle image.
 */
public final class PuzzleImageContent implements Function2 {
    public final Modifier modifier;
    public final int imageResId;
    public final int width;
    public final int height;
    public final boolean clip;
    public final boolean visible;
    public final float alpha;
    public final ContentScale scale;

    /**
     * The trailing int n is accepted but not stored, so this lambda carries no change flags of its
     * own.
     */
    public PuzzleImageContent(Modifier modifier2, int imageResId, int width, int height, boolean bl, boolean visible, float alpha, ContentScale contentScale, int n) {
        this.modifier = modifier2;
        this.imageResId = imageResId;
        this.width = width;
        this.height = height;
        this.clip = bl;
        this.visible = visible;
        this.alpha = alpha;
        this.scale = contentScale;
    }

    @Override
    public final Object invoke(Object object, Object p1) {
        Composer composer = (Composer)object;
        int n = (Integer)p1;
        // The incoming int is replaced by updateChangedFlags(1), so every re-invocation sends the
        // same flags whatever the caller passed.
        n = RecomposeScopeImplKt.updateChangedFlags(1);
        PuzzleImagesKt.RoundedImage(this.modifier, this.imageResId, this.width, this.height, this.clip, this.visible, this.alpha, this.scale, composer, n);
        return Unit.INSTANCE;
    }
}

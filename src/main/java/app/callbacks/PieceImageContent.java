/*
 * Restart lambda that calls PuzzleImagesKt.JigsawThumbnail again with the captured modifier,
 * detail, selected flag, Rect, content scale and three ints. The incoming int is overwritten
 * before use.
 */
package app.callbacks;

import android.graphics.Rect;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.renleria.puzzle.data.model.JigsawDetail;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Composable lambda for rendering a piece image.
 */
public final class PieceImageContent implements Function2 {
    public final Modifier modifier;
    public final JigsawDetail detail;
    public final boolean selected;
    public final Rect bounds;
    public final ContentScale scale;
    /**
     * flagsA travels as an ordinary argument before the composer, and flagsB is the source of the
     * change flags. flagsC goes last, after the computed flags.
     */
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public PieceImageContent(Modifier modifier, JigsawDetail nineLatticePuzzleHandler, boolean bl, Rect rect, ContentScale contentScale, int n, int n2, int n3) {
        this.modifier = modifier;
        this.detail = nineLatticePuzzleHandler;
        this.selected = bl;
        this.bounds = rect;
        this.scale = contentScale;
        this.flagsA = n;
        this.flagsB = n2;
        this.flagsC = n3;
    }

    @Override
    public final Object invoke(Object object, Object p1) {
        Composer composer = (Composer)object;
        int n = (Integer)p1;
        // The low bit is ORed into flagsB before updateChangedFlags, so a flagsB of 0x6 becomes
        // updateChangedFlags(0x7).
        n = RecomposeScopeImplKt.updateChangedFlags(this.flagsB | 1);
        PuzzleImagesKt.JigsawThumbnail(this.modifier, this.detail, this.selected, this.bounds, this.scale, this.flagsA, composer, n, this.flagsC);
        return Unit.INSTANCE;
    }
}

/*
 * Composable body that renders a board layout by forwarding its stored grid parameters to
 * AppHelpers.VideoPlayerLayout. All values are fixed at construction, so every invocation
 * recomposes with the same arguments and only the composer differs.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.helpers.AppHelpers;
import puzzle.drag.DragLayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PieceGridContent implements Function2 {
    public final Modifier modifier;
    public final DragLayerManager boardState;
    public final int columns;
    public final int rows;
    public final int pieceIndex;
    public final int spacing;
    public final float scale;
    public final int padding;
    public final int offsetX;
    public final int offsetY;
    public final ComposableLambdaImpl content;

    /**
     * The changed argument is accepted but not kept; invoke always passes a fixed flag value
     * instead.
     */
    public PieceGridContent(Modifier modifier, DragLayerManager boardState, int columns, int rows, int pieceIndex, int spacing, float scale, int padding, int offsetX, int offsetY, ComposableLambdaImpl content, int changed) {
        this.modifier = modifier;
        this.boardState = boardState;
        this.columns = columns;
        this.rows = rows;
        this.pieceIndex = pieceIndex;
        this.spacing = spacing;
        this.scale = scale;
        this.padding = padding;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.content = content;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // updateChangedFlags(1) sets the low bit, which asks the callee to run its body instead of
        // skipping it.
        AppHelpers.VideoPlayerLayout(this.modifier, this.boardState, this.columns, this.rows, this.pieceIndex, this.spacing, this.scale, this.padding, this.offsetX, this.offsetY, this.content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}

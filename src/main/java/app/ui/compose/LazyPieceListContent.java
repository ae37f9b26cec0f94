/*
 * Keeps the arguments of one piece-list panel call so the Compose runtime can run it again on
 * recomposition. invoke takes the Composer and an Integer that it unboxes and drops, then calls
 * PieceListPanelKt.renderPieceListPanel with the stored values. The fields are final and set once,
 * so each replay uses the same modifier, model, paddings, items and list state.
 */
package app.ui.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;

import puzzle.drag.DragLayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LazyPieceListContent implements Function2 {



    public final  Modifier modifier;
    public final  DragLayerManager model;
    public final  float paddingStart;
    public final  float paddingEnd;
    public final  float paddingTop;
    public final  SnapshotStateList items;
    public final  LazyListState listState;
    public final  int flags;

    public  LazyPieceListContent(Modifier modifier, DragLayerManager dragLayerManager, float f, float f2, float f3, SnapshotStateList snapshotStateList, LazyListState lazyListState, int i) {
        this.modifier = modifier;
        this.model = dragLayerManager;
        this.paddingStart = f;
        this.paddingEnd = f2;
        this.paddingTop = f3;
        this.items = snapshotStateList;
        this.listState = lazyListState;
        this.flags = i;
    }

    @Override 
    public Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored flags is set before the runtime adjusts them, so a stored 4 becomes
        // 5. The Integer passed to invoke plays no part in the callee's flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PieceListPanelKt.renderPieceListPanel(this.modifier, this.model, this.paddingStart, this.paddingEnd, this.paddingTop, this.items, this.listState, composer, changedFlags);
        return Unit.INSTANCE;
    }
}

/*
 * Provides two composable content lambdas in one class, selected by a mode that depends on which
 * constructor was used. Mode 0 is a restart lambda that calls PieceList again with the drag
 * manager, state, two paddings, snapshot list and enabled flag it captured. Mode 1 draws a themed
 * toggle icon whose image follows a Boolean MutableState. Clicking the icon runs a remembered
 * MultiAction, which flips that state and reports the new value through a callback.
 */
package app.ui.compose;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import app.callbacks.JigsawImageKt;
import app.compose.modifier.ModifierExtensions;
import app.theme3.ThemeBundle;
import puzzle.drag.DragLayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentLayout implements Function2<Composer, Integer, Unit> {
    /**
     * Mode 0 is the piece-list restart and mode 1 is the toggle icon. The fields host, state and
     * list are cast to different types depending on this value.
     */
    public final int mode;
    public final Object host;
    public final Object state;
    public final float startPadding;
    public final float endPadding;
    public final Object list;
    public final boolean enabled;

    /**
     * The trailing int argument is not stored. Mode 0 passes a fixed value of 1 into
     * updateChangedFlags instead of using it.
     */
    public ContentLayout(DragLayerManager dragLayerManager, State state, float f, float f2, SnapshotStateList snapshotStateList, boolean z3, int i3) {
        this.mode = 0;
        this.host = dragLayerManager;
        this.state = state;
        this.startPadding = f;
        this.endPadding = f2;
        this.list = snapshotStateList;
        this.enabled = z3;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0:
                DragLayerManager dragLayerManager = (DragLayerManager) this.host;
                State state = (State) this.state;
                SnapshotStateList list = (SnapshotStateList) this.list;
                Composer composer2 = composer;
                // The incoming integer is only null-checked here, and the flags passed on are
                // built from a constant instead.
                num.getClass();
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                PieceListKt.PieceList(dragLayerManager, state, startPadding, endPadding, list, enabled, composer2, updatedChangedFlags);
                return unit;
            default:
                MutableState mutableState = (MutableState) this.host;
                ThemeBundle themeBundle = (ThemeBundle) this.state;
                Function1 onFlipClicked = (Function1) this.list;
                Composer composer3 = composer;
                int intValue = num;
                // The low two bits of the incoming flags let Compose decide whether the group can
                // be skipped. For example, intValue 2 gives (2 & 3) == 2, so when skipping is
                // allowed the else branch jumps over the whole group. Any other low-bit pattern
                // forces the icon to be drawn.
                if (composer3.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    boolean flipped = enabled;
                    // A true state shows checkedIcon and a false state shows uncheckedIcon, both
                    // taken from the theme's icon set, so the image always reflects the current
                    // toggle value.
                    int resId = ((Boolean) mutableState.getValue()).booleanValue() ? themeBundle.icons.checkedIcon : themeBundle.icons.uncheckedIcon;
                    boolean z3 = flipped;
                    // The non-short-circuit | makes every changed() call run. Each one records its
                    // slot, which keeps the composer's slot order the same on every recomposition.
                    boolean changedInstance = composer3.changed(z3) | composer3.changed(mutableState) | composer3.changed(onFlipClicked);
                    // Reuse the remembered click action unless its inputs changed.
                    Object localValue = composer3.rememberedValue();
                    if (changedInstance || localValue == Composer.Companion.getEmpty()) {
                        localValue = new MultiAction(mutableState, onFlipClicked, z3);
                        composer3.updateRememberedValue(localValue);
                    }
                    // The cast relies on the remembered slot holding only a MultiAction written on
                    // this path.
                    Function0 onClick = (Function0) localValue;
                    // Padding comes from startPadding and is applied only on the start edge. The
                    // value endPadding is used as the icon's size rather than as padding.
                    JigsawImageKt.ResourceImage(
                            resId,
                            SizeKt.size(
                                    PaddingKt.padding(
                                            ModifierExtensions.clickable(Modifier.Companion, 500L, true, onClick),
                                            startPadding, 0.0f, 0.0f, 0.0f, 14),
                                    endPadding),
                            ContentScale.Companion.getFit(),
                            composer3, 384, 0
                    );
                } else {
                    // Reached only when the flags say nothing changed, so the icon from the
                    // previous composition is reused.
                    composer3.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * This is the mode 1 constructor. The argument order differs from the field order: the flip
     * callback is stored in list and the toggle flag in enabled.
     */
    public ContentLayout(MutableState mutableState, ThemeBundle themeBundle, boolean z3, Function1 function1, float f, float f2) {
        this.mode = 1;
        this.host = mutableState;
        this.state = themeBundle;
        this.enabled = z3;
        this.list = function1;
        this.startPadding = f;
        this.endPadding = f2;
    }
}

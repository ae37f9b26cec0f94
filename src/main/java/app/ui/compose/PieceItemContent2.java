/*
 * Composable body that draws one puzzle piece. It optionally adds a pulse effect and a remembered
 * graphics-layer transform to the modifier, then draws a PieceGroup through PieceGroupView or any
 * other item as a plain image. Each optional step opens its own replace group even when it does
 * nothing, so the composer sees a stable group structure whichever branch runs.
 */
package app.ui.compose;

import app.compose.shim.ImageKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;

import app.compose.modifier.ModifierExtensions;
import com.renleria.puzzle.game.core.PieceGroup;
import com.renleria.puzzle.game.core.PieceItem;
import app.game.events.PieceItemFunction;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PieceItemContent2 implements Function2 {
    public final PieceItem item;
    public final Modifier modifier;
    public final boolean useGraphicsLayer;

    public final boolean highlighted;

    /**
     * The argument order differs from the field order, with highlighted first and item last.
     */
    public PieceItemContent2(boolean highlighted, Modifier modifier, boolean useGraphicsLayer, PieceItem item) {
        this.highlighted = highlighted;
        this.modifier = modifier;
        this.useGraphicsLayer = useGraphicsLayer;
        this.item = item;
    }

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // The body runs unless the composer skips it; the first argument is false only when
        // changed & 3 is 2 (changed 2 or 6 gives false; 0, 1 and 3 give true). A skipped call goes
        // to the else branch and emits nothing.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            Modifier effectiveModifier;
            // Each branch uses a distinct group key, so switching highlighted on or off replaces
            // the group instead of reusing the old slots.
            if (this.highlighted) {
                composer.startReplaceGroup(-478511357);
                effectiveModifier = ModifierExtensions.pulseEffect(this.modifier, composer, 48);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-478510413);
                // The empty group keeps the slot layout aligned with the highlighted branch.
                composer.endReplaceGroup();
                effectiveModifier = this.modifier;
            }
            if (this.useGraphicsLayer) {
                composer.startReplaceGroup(-478508511);
                // The layer block is remembered and only rebuilt when the item changes.
                boolean itemChanged = composer.changedInstance(this.item);
                Object layerBlock = composer.rememberedValue();
                // On first composition the slot holds the Empty sentinel, so a layer block is
                // always created then.
                if (itemChanged || layerBlock == Composer.Companion.getEmpty()) {
                    layerBlock = new PieceItemFunction(this.item, 14);
                    composer.updateRememberedValue(layerBlock);
                }
                // The graphics layer wraps the possibly pulsed modifier, so both effects apply
                // when both flags are set.
                effectiveModifier = GraphicsLayerModifierKt.graphicsLayer(effectiveModifier, (Function1) layerBlock);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-478505642);
                composer.endReplaceGroup();
            }
            // Only PieceGroup instances take the group view; every other PieceItem is drawn from
            // getImage().
            if (this.item instanceof PieceGroup) {
                composer.startReplaceGroup(-1948720033);
                PuzzlePieceViewKt.PieceGroupView(effectiveModifier, (PieceGroup) this.item, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1948592034);
                ImageKt.Image(this.item.getImage(), effectiveModifier, composer, 232);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

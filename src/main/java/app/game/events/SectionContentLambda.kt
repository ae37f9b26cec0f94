/*
 * Draws one overlay section inside a box, choosing OverlayLayer or OverlayStack from the variant
 * and passing the same overlay list to either.
 */
package app.game.events

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.snapshots.SnapshotStateList

import functions.TriFunction
import overlay.OverlayLayerKt
import overlay.OverlayStackKt

// Variants 1 and 5 (and any other value above 4) draw an overlay stack, the rest an overlay layer.
class SectionContentLambda(val overlays: SnapshotStateList<*>, val variant: Int) : TriFunction {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        o as BoxScope
        val composer = o1 as Composer
        val i = o2 as Int
        // Only masked flags of exactly 16 let the composer skip; any other value runs the body.
        if (composer.shouldExecute((i and 17) != 16, i and 1)) {
            val i2 = this.variant
            // Variants 0, 2, 3 and 4 reach OverlayLayer; every other value, negatives included,
            // reaches OverlayStack.
            if (i2 != 0) {
                if (i2 != 1) {
                    if (i2 != 2 && i2 != 3 && i2 != 4) {
                        OverlayStackKt.OverlayStack(this.overlays, composer, 6)
                        return Unit
                    } else {
                        OverlayLayerKt.OverlayLayer(this.overlays, composer, 6)
                        return Unit
                    }
                }
                OverlayStackKt.OverlayStack(this.overlays, composer, 6)
                return Unit
            }
            OverlayLayerKt.OverlayLayer(this.overlays, composer, 6)
            return Unit
        }
        composer.skipToGroupEnd()
        return Unit
    }
}

/*
 * Composable callback that redraws a row of gift images from the captured items and index: variant
 * 0 draws three images, and any other variant draws two.
 */
package app.journey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JourneyPathContent implements Function2 {
   public final int variant;
   public final Modifier modifier;
   public final List items;
   public final int index;
   public final int changed;

   /**
    * The variant comes last in the constructor's arguments, even though it is the first field.
    */
   public JourneyPathContent(Modifier modifier, List items, int index, int changed, int variant) {
      this.variant = variant;
      this.modifier = modifier;
      this.items = items;
      this.index = index;
      this.changed = changed;
   }

   /**
    * The second argument is unused; the first must be the Composer that both branches draw with.
    */
   @Override
   public final Object invoke(Object var1, Object var2) {
      // Both branches force recomposition by setting bit 1 on the captured changed flags before
      // calling the drawing function.
      int current = this.variant;
      Composer composer = (Composer) var1;
      switch (current) {
         case 0: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            GiftClaimComponents.ThreeGiftImages(this.modifier, this.items, this.index, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
            GiftClaimComponents.TwoGiftImages(this.modifier, this.items, this.index, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}

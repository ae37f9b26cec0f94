/*
 * Composable callback over a level list and a color whose behavior depends on which constructor
 * built it. The constructor taking a MutableState and a Function1 sets variant 0, which shows the
 * claim result dialog. The one taking two Function0 values sets variant 1, which shows the gift
 * animation dialog. target and callback are stored as general types and cast back in invoke.
 */
package app.journey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;

import lazy.LazyTag;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LevelListLambda implements Function2 {
   public final int variant;
   public final List levels;
   public final long color;
   public final Object target;
   public final kotlin.Function callback;

   public LevelListLambda(List levels, long color, Function0 target, Function0 callback, int tag) {
      this.variant = 1;
      this.levels = levels;
      this.color = color;
      this.target = target;
      this.callback = callback;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // The casts below rely on each constructor pairing its variant with matching target and
      // callback types; any other pairing would fail the cast.
      switch (this.variant) {
         case 0: {
            MutableState state = (MutableState) this.target;
            Function1 onSelect = (Function1) this.callback;
            Composer composer = (Composer) var1;
            // Each branch passes a fixed changed mask rather than a captured one: 1 here, and 3073
            // for the animation dialog.
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            GiftClaimComponents.ClaimResultDialog(this.levels, state, this.color, onSelect, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            Function0 action = (Function0) this.target;
            Function0 onDone = (Function0) this.callback;
            Composer composer = (Composer) var1;
            int flags = RecomposeScopeImplKt.updateChangedFlags(3073);
            GiftClaimComponents.GiftAnimationDialog(this.levels, this.color, action, onDone, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }

   public LevelListLambda(List levels, MutableState target, long color, Function1 callback, int tag) {
      this.variant = 0;
      this.levels = levels;
      this.target = target;
      this.color = color;
      this.callback = callback;
   }
}

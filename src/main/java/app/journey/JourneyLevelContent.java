/*
 * Composable callback that redraws the journey top bar with the modifier, path, background
 * settings and callbacks captured at construction, passing along the composer it is invoked with.
 */
package app.journey;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JourneyLevelContent implements Function2 {
   public final Modifier modifier;
   public final String journeyPath;
   public final boolean isShowBlackBg;
   public final long bgColor;
   public final Function1 callback;
   public final Function0 action;
   public final int changed;
   public final int defaults;

   public JourneyLevelContent(Modifier modifier, String journeyPath, boolean isShowBlackBg, long bgColor, Function1 callback,
         Function0 action, int changed, int defaults) {
      this.modifier = modifier;
      this.journeyPath = journeyPath;
      this.isShowBlackBg = isShowBlackBg;
      this.bgColor = bgColor;
      this.callback = callback;
      this.action = action;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      Composer composer = (Composer) var1;
      // ORs bit 1 into the captured changed flags so the call recomposes instead of skipping,
      // normalizes them with updateChangedFlags, and passes them along with the unchanged defaults
      // mask.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      JourneyTopBarComposables.JourneyTopBar(this.modifier, this.journeyPath, this.isShowBlackBg, this.bgColor, this.callback,
            this.action, composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}

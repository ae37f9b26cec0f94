/*
 * Composable content for one journey level node, invoked with a completion flag, a Composer and
 * changed flags. A finished level draws the completion icon, sized from width and height dimension
 * resources. An unfinished level draws its level value as bold, centered text, passing Color.White
 * and the captured textColor value to the text call. Each branch sits in its own replace group, so
 * switching between finished and unfinished replaces the content rather than reusing it.
 */
package app.journey;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import app.compose.shim.SizeKt;
import app.compose.shim.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.Modifier;
import app.compose.shim.Color;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.compose.shim.PrimitiveResources_androidKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.dimen.DimenIds;
import app.dimen.DrawableRes;

import app.theme2.AppTypography;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class LevelNodeContent implements Function3 {
   public final RouteSegmentState level;
   public final long textColor;

   public LevelNodeContent(RouteSegmentState level, long textColor) {
      this.level = level;
      this.textColor = textColor;
   }

   @Override
   public final Object invoke(Object var1, Object var2, Object var3) {
      boolean isComplete = (Boolean) var1;
      Composer composer = (Composer) var2;
      int flags = (Integer) var3;
      // When the caller supplied no change state for isComplete (bits 6 clear), the composer is
      // asked whether it changed: 4 marks it changed and 2 marks it the same.
      if ((flags & 6) == 0) {
         flags |= composer.changed(isComplete) ? 4 : 2;
      }
      // Executes unless flags & 0x13 equals 18; for example, flags 18 from an unchanged argument
      // skip to the group end. Bit 1 is passed on as the force hint.
      if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
         Modifier.Companion companion = Modifier.Companion;
         if (isComplete) {
            // Finished level: show the completion icon.
            composer.startReplaceGroup(-143353670);
            ImageKt.Image(PainterResources_androidKt.painterResource(DrawableRes.icon_journey_path_level_complete, composer, 0), null,
                  SizeKt.size(companion,
                  PrimitiveResources_androidKt.dimensionResource(DimenIds.journey_page_level_finish_icon_width, composer),
                  PrimitiveResources_androidKt.dimensionResource(DimenIds.journey_page_level_finish_icon_height, composer)),
                  null, ContentScale.Companion.getFillBounds(), 0.0F, null, composer, 24624, 104);
            composer.endReplaceGroup();
         } else {
            // Unfinished level: show its label as centered text.
            composer.startReplaceGroup(-142770467);
            String s = this.level.getLevel().toString();
            // Guards the label so a null string from toString shows as empty text.
            String text = s == null ? "" : s;
            Alignment alignment = Alignment.Companion.getCenter();
            // Aligns the label to the center of its parent box through BoxScopeInstance.
            Modifier modifier = BoxScopeInstance.INSTANCE.align(companion, alignment);
            FontListFontFamily fontFamily = AppTypography.dinFontFamily;
            FontWeight fontWeight = FontWeight.Companion.getBold();
            TextKt.Text(text, modifier, Color.White, this.textColor, null, fontWeight, fontFamily, 0L,
                  null, null, 0L, 0, false, 0, 0, null, null, composer, 1769856, 0, 130960);
            composer.endReplaceGroup();
         }
      } else {
         composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
   }
}

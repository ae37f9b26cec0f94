/*
 * Builds four extras keys with these defaults: an empty list, a 4096 by 4096 pixel size, false and
 * true.
 */
package app.lifecycle2;

import app.bridge.AppHelperUtils;
import coil3.size.Dimension.Pixels;
import app.geometry2.Size2;
import coil3.Extras.Key;

import kotlin.collections.EmptyList;

public abstract class StateConstants {
   public static final Key emptyFlow;
   public static final Key falseFlow;
   public static final Key pairFlow;
   public static final Key trueFlow;

   static {
      EmptyList emptyList = EmptyList.INSTANCE;
      emptyFlow = new Key(emptyList);
      // Each dimension goes through the positive-pixel check before its Pixels value is built.
      AppHelperUtils.checkPositivePixels(4096);
      Pixels width = new Pixels(4096);
      AppHelperUtils.checkPositivePixels(4096);
      Size2 size = new Size2(width, new Pixels(4096));
      pairFlow = new Key(size);
      Boolean bool = Boolean.FALSE;
      falseFlow = new Key(bool);
      bool = Boolean.TRUE;
      trueFlow = new Key(bool);
   }
}

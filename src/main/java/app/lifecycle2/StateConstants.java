package app.lifecycle2;

import app.bridge.AppHelperUtils;
import app.geometry2.PixelSize;
import app.geometry2.Size2;
import app.options.StateValue;

import kotlin.collections.EmptyList;

public abstract class StateConstants {
   public static final StateValue emptyFlow;
   public static final StateValue falseFlow;
   public static final StateValue pairFlow;
   public static final StateValue trueFlow;

   static {
      EmptyList emptyList = EmptyList.INSTANCE;
      emptyFlow = new StateValue(emptyList);
      // Each 4096 pixel side is checked before it is wrapped, giving pairFlow a 4096 x 4096 size.
      AppHelperUtils.checkPositivePixels(4096);
      PixelSize width = new PixelSize(4096);
      AppHelperUtils.checkPositivePixels(4096);
      Size2 size = new Size2(width, new PixelSize(4096));
      pairFlow = new StateValue(size);
      Boolean bool = Boolean.FALSE;
      falseFlow = new StateValue(bool);
      bool = Boolean.TRUE;
      trueFlow = new StateValue(bool);
   }
}

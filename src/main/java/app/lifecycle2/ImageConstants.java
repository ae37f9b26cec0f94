package app.lifecycle2;

import android.graphics.Bitmap;

import app.common.ConfigValue;
import app.image.BitmapDefaults;
import app.lifecycle.ImageRuntime;
import app.options.StateValue;

public abstract class ImageConstants {
   public static final StateValue imageDefault = new StateValue(BitmapDefaults.defaultImage);
   public static final StateValue configDefault = new StateValue(ImageRuntime.bitmapConfig);
   public static final StateValue nullValue = new StateValue(null);
   public static final StateValue trueValue;
   public static final StateValue nullValue2;
   public static final StateValue trueValue2;
   public static final StateValue falseValue;

   static {
      // trueValue and trueValue2 are separate StateValue objects holding the same Boolean.TRUE,
      // and nullValue2 is separate from nullValue.
      Boolean value = Boolean.TRUE;
      trueValue = new StateValue(value);
      nullValue2 = new StateValue(null);
      trueValue2 = new StateValue(value);
      falseValue = new StateValue(Boolean.FALSE);
   }

   /**
    * Any result of the lookup that is not a Bitmap.Config makes the cast throw ClassCastException.
    */
   public static final Bitmap.Config getBitmapConfig(ImageOptions options) {
      return (Bitmap.Config) ConfigValue.lookup(options, configDefault);
   }
}

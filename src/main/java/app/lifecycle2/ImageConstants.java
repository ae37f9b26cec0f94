/*
 * Shared extras keys for image requests, each built around the default value it carries, plus a
 * reader for the bitmap config key.
 */
package app.lifecycle2;

import android.graphics.Bitmap;

import coil3.ExtrasKt;
import coil3.transition.Transition;
import coil3.util.Utils_androidKt;
import coil3.Extras.Key;

public abstract class ImageConstants {
   public static final Key imageDefault = new Key(Transition.Factory.NONE);
   public static final Key configDefault = new Key(Utils_androidKt.getDEFAULT_BITMAP_CONFIG());
   public static final Key nullValue = new Key(null);
   public static final Key trueValue;
   public static final Key nullValue2;
   public static final Key trueValue2;
   public static final Key falseValue;

   static {
      // trueValue and trueValue2 are separate Key objects holding the same Boolean.TRUE,
      // and nullValue2 is separate from nullValue.
      Boolean value = Boolean.TRUE;
      trueValue = new Key(value);
      nullValue2 = new Key(null);
      trueValue2 = new Key(value);
      falseValue = new Key(Boolean.FALSE);
   }

   /**
    * Looks up configDefault in the options' extras; when the options set no value, the key's own
    * default, the library's default bitmap config, comes back instead, and the result is cast to
    * Bitmap.Config.
    */
   public static final Bitmap.Config getBitmapConfig(ImageOptions options) {
      return (Bitmap.Config) ExtrasKt.getExtra(options, configDefault);
   }
}

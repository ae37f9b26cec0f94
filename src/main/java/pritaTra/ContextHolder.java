/*
 * Holds an Android Context and a settings provider, together with a mutable entries map that
 * starts empty.
 */
package pritaTra;

import android.content.Context;

import app.provider.ValueProvider;

import java.util.HashMap;

public final class ContextHolder {
   public final Context context;
   public final ValueProvider settings;
   public final HashMap entries = new HashMap<>();

   public ContextHolder(Context context, ValueProvider settings) {
      this.context = context;
      this.settings = settings;
   }
}

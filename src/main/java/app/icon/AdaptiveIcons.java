/*
 * Checks, from a drawable resource id, whether the resource is not an AdaptiveIconDrawable. It
 * also holds a counter seeded from elapsed realtime.
 */
package app.icon;

import android.content.res.Resources;
import android.graphics.drawable.AdaptiveIconDrawable;
import android.os.Build;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AdaptiveIcons {

    public static final AtomicInteger seedCounter;

    static {
        seedCounter = new AtomicInteger((int) SystemClock.elapsedRealtime());
    }

    public static boolean isNotAdaptiveIcon(Resources resources, int i) {
        boolean isAdaptive = true;
        // The drawable is loaded and inspected only on API 26; every other version reports true
        // without touching resources.
        if (Build.VERSION.SDK_INT != 26) return true;
        try {
            isAdaptive = resources.getDrawable(i, null) instanceof AdaptiveIconDrawable;
        }
        catch (Resources.NotFoundException e) {

            // A missing resource reports false, the same answer as for an adaptive drawable.
            return false;
        }

        return !isAdaptive;
    }
}

/*
 * Shared static state: keys holds the parameter names to drop and enabled gates the removal. Both
 * start empty and false, so filter changes nothing until they are set. A null bundle is skipped,
 * and when the crash shield has flagged the class, filter returns before touching the bundle.
 */
package app.events.filter;

import android.os.Bundle;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import java.util.HashSet;
import java.util.Iterator;

public final class BundleFilter {
    public static final BundleFilter INSTANCE = new BundleFilter();
    public static boolean enabled;
    public static HashSet keys = new HashSet();

    // Removes every configured key from the bundle while filtering is enabled.
    public static final void filter(Bundle bundle) {
        if (CrashShieldHandler.isObjectCrashing(BundleFilter.class)) {
            return;
        }
        try {
            if (enabled && bundle != null) {
                Iterator it = keys.iterator();
                while (it.hasNext()) {
                    bundle.remove((String) it.next());
                }
            }
        } catch (Throwable th) {
            // Errors are reported to CrashShieldHandler, not rethrown.
            CrashShieldHandler.handleThrowable(th, BundleFilter.class);
        }
    }
}

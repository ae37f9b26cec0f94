// Stand-in for the Facebook SDK's argument checks (Validate, R8 name com.facebook.internal.II11I1iI_2).
package com.facebook.internal;

public final class II11I1iI_2 {
    private II11I1iI_2() {
    }

    /** sdkInitialized: nothing to check in the stand-in. */
    public static void iIl11AlbeVia() {
    }

    /** notNull(arg, name). */
    public static void MelneTro1l1ll(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}

// Stand-in for the Facebook SDK's argument checks (com.facebook.internal.Validate, facebook-core),
// which can't be had here.
package com.facebook.internal;

public final class Validate {
    private Validate() {
    }

    /** Nothing to check in the stand-in. */
    public static void sdkInitialized() {
    }

    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}

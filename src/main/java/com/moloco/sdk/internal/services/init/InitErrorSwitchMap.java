/*
 * Builds the switch table for InitError with one slot per constant: slot 5 gets label 1, then
 * slots 0 to 4 get labels 2 to 6.
 */
package com.moloco.sdk.internal.services.init;

public abstract class InitErrorSwitchMap {
    public static final int[] $SwitchMap$com$moloco$sdk$internal$services$init$InitError;

    static {
        // Switch case labels indexed by enum ordinal
        int[] map = new int[InitError.values().length];
        try {
            InitError value = InitError.RequestTimeout;
            // Each write has its own try, so a NoSuchFieldError leaves only that slot 0; InitError
            // needs at least six constants, or a write past the end throws.
            map[5] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            InitError value = InitError.RequestTimeout;
            map[0] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            InitError value = InitError.RequestTimeout;
            map[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            InitError value = InitError.RequestTimeout;
            map[2] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            InitError value = InitError.RequestTimeout;
            map[3] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            InitError value = InitError.RequestTimeout;
            map[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$moloco$sdk$internal$services$init$InitError = map;
    }
}

/*
 * Static helpers for null-aware equality and hash building, plus a shared volatile Handler slot.
 */
package com.dravavo.core;

import android.os.Handler;

public abstract class ObjectHelper {

    public static boolean objectsEqual(Object lhs, Object rhs) {
        // The reference check handles two nulls; otherwise lhs.equals decides, and a null lhs with
        // a non-null rhs gives false.
        return lhs == rhs || (lhs != null && lhs.equals(rhs));
    }

    public static int combineHash(int value, int result) {
        // Folds in one value as 31 times the running result plus the value; for example, result 1
        // and value 2 give 33.
        return 31 * result + value;
    }

    public static volatile Handler mainHandler = null;

    static {
        "0123456789abcdef".toCharArray();
    }
}

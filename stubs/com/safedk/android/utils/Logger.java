// Stand-in for the SafeDK runtime's Logger (com.safedk.android.utils), which is not available here;
// only the member the app calls.
package com.safedk.android.utils;

public final class Logger {

    public static int d(String msg) {
        return 0;
    }
}

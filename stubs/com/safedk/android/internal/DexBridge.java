// Stand-in for the SafeDK runtime's DexBridge (com.safedk.android.internal), which is not available
// here; only the member the app calls. Its start hook does nothing.
package com.safedk.android.internal;

import android.content.Context;

public final class DexBridge {

    public static void appClassOnCreateBefore(Context context) {
    }
}

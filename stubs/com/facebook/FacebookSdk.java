// Stand-in for the Facebook SDK's FacebookSdk.getApplicationContext (see com.facebook.IiLlLiL_2):
// the application the app registered at start.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    private FacebookSdk() {
    }

    public static Context getApplicationContext() {
        return com.google.android.play.core.appupdate.IIILLlIi1IilI_2.i1iL1ILlll1lL;
    }
}

// Stand-in for the Facebook SDK's AppEventsLogger (R8 name com.facebook.appevents.IIiLLLI1IIi11_2),
// which can't be had here: a logger wrapping its implementation, and activateApp.
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;

public final class IIiLLLI1IIi11_2 {

    /** The logger's implementation. */
    public final iILLIILii i1lLLiILI = new iILLIILii();

    public IIiLLLI1IIi11_2(Context context) {
    }

    /** activateApp(application, applicationId): the stand-in tracks no activity. */
    public static void activateApp(Application application, String applicationId) {
    }
}

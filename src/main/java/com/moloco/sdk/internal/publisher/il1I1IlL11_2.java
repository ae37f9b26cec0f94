package com.moloco.sdk.internal.publisher;

import app.screen.ScreenMetrics;
import kotlinx.coroutines.CoroutineScope;

/**
 * The app's coroutine scopes kept under this name: the app-wide scope made in
 * ApplicationBase.onCreate, and the scope of the current activity, replaced by each
 * ActivityBase.onCreate and cleared in onDestroy while it is still that activity's own.
 */
public final class il1I1IlL11_2 {

    public static CoroutineScope appCoroutineScope;

    public static CoroutineScope i1iL1ILlll1lL;

    /**
     * The column count of the picture grids (My tab, daily, collection detail, pages): two on a
     * phone, three on a tablet-sized screen (ScreenMetrics.isSmallScreen). No file of the first
     * commit gives the value; a caller passes it on under the name isTablet (ProgressPageLambda).
     */
    public static int I11iLlLIiIi1l() {
        return ScreenMetrics.isSmallScreen ? 3 : 2;
    }

    /** Whether a saved time falls on today's date (the package's isToday); CoinStore's daily gains. */
    public static boolean Iililli1lI(long time) {
        return IsTodayKt.isToday(time);
    }

    /** Pixels to dp by the display density (the Moloco ad renderer's tap coordinates, ComposeLambdaWrapper). */
    public static float i1lLLiILI(int px) {
        return px / android.content.res.Resources.getSystem().getDisplayMetrics().density;
    }
}

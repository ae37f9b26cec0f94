package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.app.Application;

/**
 * The app's process-wide holders kept under this name: the Application, set by ApplicationBase at
 * process start, and the most recently created activity, set by ActivityBase.
 */
public final class IIILLlIi1IilI_2 {

    public static Application i1iL1ILlll1lL;

    public static Activity IIILLlIi1IilI;
}

/*
 * Holds the context, tracker, view-model config and listener for one splash ad session, passing
 * its format to the base session.
 */
package com.dravavo.core;

import android.content.Context;

import com.rixengine.api.AlxSplashAdListener;
import com.rixengine.entity.AlxTracker;

public final class SplashAdSession extends BaseAdSession {
    public Context context;
    public AlxTracker tracker;
    public JigsawViewModel config;
    public AlxSplashAdListener listener;

    public SplashAdSession(int format) {
        super(format);
    }
}

/*
 * Holds the state of one native ad slot: its listeners, load listener, context, slot id and an
 * in-progress flag kept volatile for cross-thread visibility.
 */
package com.dravavo.core;

import android.content.Context;

import com.rixengine.api.nativead.AlxNativeAdLoadedListener;

import java.util.ArrayList;

public final class NativeAdSlot {

    public ArrayList listeners;
    public AlxNativeAdLoadedListener nativeAdListener;
    public Context context;
    public volatile boolean isLoading;
    public String slotId;
}

/*
 * Bundles two untyped arguments with a kind code into a Runnable, which defers one interstitial
 * action until run(): handing an Activity to an InterstitialAdViewModel$1 instance, reporting a
 * request error, or passing a Consumer to an EventListenerNotifications instance.
 */
package com.smaato.sdk.interstitial.viewmodel;

import android.app.Activity;

import com.smaato.sdk.core.util.fi.Consumer;
import com.smaato.sdk.interstitial.InterstitialRequestError;

public final class InterstitialTask implements Runnable {

    // Selects which action run() performs with the two arguments
    public final int kind;
    public final Object first;
    public final Object second;

    /**
     * first and second are stored as Object, and their real types must match whatever the chosen
     * kind casts them to in run().
     */
    public InterstitialTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        // Only kinds 0 and 1 are matched exactly, and every other value reaches notifyListener; a
        // mismatched argument type fails with ClassCastException when run() executes, not at
        // construction.
        switch (kind) {
            case 0: InterstitialAdViewModel$1.handleActivity((InterstitialAdViewModel$1) first, (Activity) second); break;
            case 1: EventListenerNotifications.notifyRequestError((EventListenerNotifications) first, (InterstitialRequestError) second); break;
            default: EventListenerNotifications.notifyListener((EventListenerNotifications) first, (Consumer) second); break;
        }
    }
}

/*
 * Routes analytics traffic for two origins to an AppMeasurementSdk. getOrCreateListener registers
 * at most one handler per origin in a concurrent map, building a FiamHandler for "fiam" or a
 * ClxHandler for "clx", each sharing the same SDK. logEvent runs three EventChecks in order and
 * forwards the event to the SDK only when all of them pass.
 */
package app.analytics8;

import app.listener.AnalyticsListener;

import android.os.Bundle;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import app.connector.ClxHandler;
import app.connector.EventChecks;
import app.connector.FiamHandler;

import java.util.concurrent.ConcurrentHashMap;

/** Registers one handler per analytics origin and forwards valid events to the measurement SDK. */
public final class AnalyticsBridge implements EventBridge {

    /**
     * Keyed by origin string; a non-null entry here blocks later registration for that origin.
     */
    public final ConcurrentHashMap listeners;
    public final AppMeasurementSdk sdk;
    public static volatile AnalyticsBridge instance;


    public AnalyticsBridge(final AppMeasurementSdk sdk) {
        Preconditions.checkNotNull(sdk);
        this.sdk = sdk;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * Returns null when the origin fails EventChecks, already has a non-null handler, or is
     * neither "fiam" nor "clx"; otherwise it stores the new handler and returns a fresh object
     * built with 22.
     */
    public final com.moloco.sdk.internal.publisher.nativead.parser.i1lLLiILI getOrCreateListener(
            final String origin, final AnalyticsListener listener) {
        boolean isDataCollectionEnabled = true;
        Preconditions.checkNotNull(listener);
        if (EventChecks.isValidOrigin(origin)) {
            if (!origin.isEmpty() && this.listeners.containsKey(origin) && this.listeners.get(origin) != null) {
                isDataCollectionEnabled = false;
            }

            if (isDataCollectionEnabled) {
                Object listenerStub = null;
                if ("fiam".equals(origin)) {
                    listenerStub = new FiamHandler(this.sdk, listener);
                } else if ("clx".equals(origin)) {
                    listenerStub = new ClxHandler(this.sdk, listener);
                }

                if (listenerStub != null) {
                    this.listeners.put(origin, listenerStub);
                    return new com.moloco.sdk.internal.publisher.nativead.parser.i1lLLiILI(22);
                }
            }
        }

        return null;

    }

    public final void logEvent(final String origin, String event, Bundle value) {
        if (EventChecks.isValidOrigin(origin)
                && EventChecks.isValidEvent(value, event)
                && EventChecks.isAllowedForOrigin(value, origin, event)) {
            // For origin "clx" and event "_ae", the bundle gets "_r" set to 1 before forwarding,
            // so the caller's own bundle is changed.
            if ("clx".equals(origin) && "_ae".equals(event)) {
                value.putLong("_r", 1);
            }

            this.sdk.logEvent(origin, event, value);
        }
    }

}

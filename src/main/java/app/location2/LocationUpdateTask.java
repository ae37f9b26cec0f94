/*
 * Runnable that, for kind 0, passes its HyBidLocationManager to the static
 * HyBidLocationManager.i1lLLiILI and otherwise calls stopLocationUpdates on it.
 */
package app.location2;

import net.pubnative.lite.sdk.location.HyBidLocationManager;

/** Starts (kind 0) or stops location updates on a HyBidLocationManager. */
public final class LocationUpdateTask implements Runnable {
    public final int kind;

    public final HyBidLocationManager locationManager;

    public LocationUpdateTask(HyBidLocationManager manager, int kind) {
        this.kind = kind;
        this.locationManager = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                HyBidLocationManager.i1lLLiILI(locationManager);
                return;
            // Every kind other than 0 lands here.
            default:
                locationManager.stopLocationUpdates();
                return;
        }
    }

}

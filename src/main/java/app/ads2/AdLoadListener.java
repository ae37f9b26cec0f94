/*
 * Callback with a single notification, fired when an ad has loaded.
 */
package app.ads2;

public interface AdLoadListener {
    void onAdLoaded();
}

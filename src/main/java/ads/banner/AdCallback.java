/*
 * Abstract ad callback: failure must be handled, while show and close hooks default to no-ops.
 */
package ads.banner;

public abstract class AdCallback {
    public abstract void onAdFailed(String reason);

    public void onAdShown() {
    }

    public void onAdClosed() {
    }
}

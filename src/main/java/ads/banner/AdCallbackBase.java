/*
 * Abstract ad callback requiring onAdError, with no-op destroyed, shown and closed hooks.
 */
package ads.banner;

public abstract class AdCallbackBase {
    public abstract void onAdError();

    public void onAdDestroyed() {
    }

    public void onAdShown() {
    }

    public void onAdClosed() {
    }
}

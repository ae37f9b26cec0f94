/*
 * Default ad callback that cancels AdBannerManager.pendingCallback on every event. On error,
 * destruction and close it also runs the deferred action; on shown it only cancels and leaves that
 * action pending.
 */
package ads.banner;

public final class DefaultAdCallback extends AdCallbackBase {
    @Override
    public final void onAdError() {
        AdBannerManager.dismissCallback(AdBannerManager.pendingCallback);
        AdBannerManager.runPendingAction();
    }

    @Override
    public final void onAdDestroyed() {
        AdBannerManager.dismissCallback(AdBannerManager.pendingCallback);
        AdBannerManager.runPendingAction();
    }

    @Override
    public final void onAdShown() {
        AdBannerManager.dismissCallback(AdBannerManager.pendingCallback);
    }

    @Override
    public final void onAdClosed() {
        AdBannerManager.dismissCallback(AdBannerManager.pendingCallback);
        AdBannerManager.runPendingAction();
    }
}

/*
 * Ad callback that, when an ad reports an error, publishes a preset result into one state and
 * raises a flag state. It then removes itself as a listener from the interstitial ad manager.
 * caseIndex picks only the type the result is cast to.
 */
package app.hints;

import kotlin.Lazy;

import ads.banner.AdBannerManager;
import ads.banner.AdCallbackBase;
import ads.banner.InterstitialAdManager;

import androidx.compose.runtime.MutableState;

import garriria.GarriRiaData;

import gems.GemAmount;

public final class StateUpdateTask extends AdCallbackBase {
    public final int caseIndex;
    public final MutableState resultState;
    /**
     * Published unchanged on error; its runtime type must fit caseIndex as noted in onAdError.
     */
    public final Object resultValue;
    public final MutableState flagState;

    public StateUpdateTask(MutableState mutableState, Object object, MutableState mutableState2, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.resultState = mutableState;
        this.resultValue = object;
        this.flagState = mutableState2;
    }

    @Override
    public final void onAdError() {
        // caseIndex 0 expects GarriRiaData and any other index GemAmount; a mismatched
        // resultValue throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                {
                    this.resultState.setValue((GarriRiaData) this.resultValue);
                    // The flag turns true only after the result is stored, so the result is
                    // already in place when the flag is seen as set.
                    this.flagState.setValue(true);
                    Lazy lock = AdBannerManager.lock;
                    // ensureLifecycleObserver can return null; the listener removal is then
                    // skipped.
                    InterstitialAdManager manager = AdBannerManager.ensureLifecycleObserver();
                    if (manager != null) {
                        manager.removeListener(this);
                    }
                    break;
                }
            default:
                {
                    // Same steps as index 0, but the result is cast to GemAmount.
                    this.resultState.setValue((GemAmount) this.resultValue);
                    this.flagState.setValue(true);
                    Lazy lock2 = AdBannerManager.lock;
                    InterstitialAdManager manager = AdBannerManager.ensureLifecycleObserver();
                    if (manager != null) {
                        manager.removeListener(this);
                    }
                    break;
                }
        }
    }
}

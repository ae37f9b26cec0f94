/*
 * Compose disposable-effect result that detaches a lifecycle observer from its owner's Lifecycle
 * when dispose is called. It keeps the owner and observer it was given, so disposing removes
 * exactly the observer that was registered.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.rewardedcountdowntimer;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDisposer implements DisposableEffectResult {
    public final int variant;
    public final LifecycleOwner owner;
    public final LifecycleEventObserver observer;

    public LifecycleObserverDisposer(LifecycleOwner lifecycleOwner, LifecycleEventObserver lifecycleEventObserver, int variant) {
        this.variant = variant;
        this.owner = lifecycleOwner;
        this.observer = lifecycleEventObserver;
    }

    @Override
    public final void dispose() {
        // Both branches perform the same removal. The observer must be a BannerWrapper, or the
        // cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                this.owner.getLifecycle().removeObserver((BannerWrapper) this.observer);
                return;
            default:
                this.owner.getLifecycle().removeObserver((BannerWrapper) this.observer);
                return;
        }
    }
}

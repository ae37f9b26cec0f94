// Stand-in for the IronSource SDK's native ad (can't be had here; it shows no ads). Only the
// member DispatchRunnable calls, under the SDK's obfuscated name: the load-failure callback, which
// keeps the error.
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.logger.IronSourceError;

public class LevelPlayNativeAd {
    private IronSourceError lastError;

    public IronSourceError getLastError() {
        return lastError;
    }

    public static void IlLL11iiiIlLL(LevelPlayNativeAd nativeAd, IronSourceError error) {
        nativeAd.lastError = error;
    }
}

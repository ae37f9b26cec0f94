/*
 * An ad callback that copies ad visibility into a MutableState and updates shared timing fields in
 * AppHelpers.
 */
package app.game.events;

import androidx.compose.runtime.MutableState;

import ads.banner.AdCallbackBase;
import app.helpers.AppHelpers;

public final class PaintTimerTracker extends AdCallbackBase {
    public final MutableState visibleState;

    public PaintTimerTracker(MutableState mutableState) {
        this.visibleState = mutableState;
    }

    @Override
    public final void onAdError() {
        this.visibleState.setValue(Boolean.FALSE);
        // onAdShown sets this flag only while AppHelpers.isClosed is true. So this branch runs at
        // most once per such show: it clears the flag and records lastUpdateTime.
        if (AppHelpers.resumedFlag) {
            AppHelpers.resumedFlag = false;
            AppHelpers.lastUpdateTime = System.currentTimeMillis();
        }
    }

    @Override
    public final void onAdShown() {
        this.visibleState.setValue(Boolean.TRUE);
        if (AppHelpers.isClosed) {
            AppHelpers.resumedFlag = true;
            AppHelpers.expiresAt = System.currentTimeMillis();
        }
    }
}

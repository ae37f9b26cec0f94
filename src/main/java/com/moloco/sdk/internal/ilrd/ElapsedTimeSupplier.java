/*
 * Supplies one of two values about the screen that a TimingSource holds lazily, chosen by the
 * index given at construction. The lazy value is read again on every call, so a screen set later
 * is picked up.
 */
package com.moloco.sdk.internal.ilrd;

import kotlin.jvm.functions.Function0;
import lazy.LazyValue;

public final class ElapsedTimeSupplier implements Function0 {
    public final int index;
    public final TimingSource source;

    public ElapsedTimeSupplier(TimingSource timingSource, int i) {
        this.index = i;
        this.source = timingSource;
    }

    @Override
    public final Object invoke() {
        String str;
        switch (this.index) {
            // Index 0 yields the screen's name, or the result of the call on "toString(...)" when
            // the screen or its name is null.
            case 0:
                CategoryPageScreen categoryPageScreen = (CategoryPageScreen) ((LazyValue) this.source.lazyScreen).getValue();
                return (categoryPageScreen == null || (str = categoryPageScreen.name) == null) ? androidx.media3.exoplayer.hls.iilLiILi_2.iLIIL1IiL1i("toString(...)") : str;
            // Any other index yields the screen's timestamp, or the current wall-clock time in
            // milliseconds when no screen is present.
            default:
                CategoryPageScreen categoryPageScreen2 = (CategoryPageScreen) ((LazyValue) this.source.lazyScreen).getValue();
                if (categoryPageScreen2 != null) {
                    return categoryPageScreen2.timestamp;
                }
                return System.currentTimeMillis();
        }
    }
}

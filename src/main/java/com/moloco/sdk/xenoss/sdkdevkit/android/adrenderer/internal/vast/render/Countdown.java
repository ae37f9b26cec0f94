/*
 * A BannerWrapper value that carries a whole number of seconds. Equality, hashing and printing
 * depend only on that number. For example, a seconds value of -1 prints as
 * Countdown(seconds=4294967295).
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

import lazy.AdPublisherSdk;
import lazy.DragSource;

public final class Countdown extends BannerWrapper {
    public final int seconds;

    public Countdown(int i) {
        super();
        this.seconds = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Countdown)) {
            return false;
        }
        return this.seconds == ((Countdown) obj).seconds;
    }

    @Override
    public final int hashCode() {
        DragSource dragSource = AdPublisherSdk.DEFAULT;
        // The result depends only on seconds, which keeps it consistent with equals.
        return Integer.hashCode(this.seconds);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Countdown(seconds=");
        DragSource dragSource = AdPublisherSdk.DEFAULT;
        // Seconds are printed as an unsigned value.
        sb.append(String.valueOf(this.seconds & 0xffffffffL));
        sb.append(')');
        return sb.toString();
    }
}

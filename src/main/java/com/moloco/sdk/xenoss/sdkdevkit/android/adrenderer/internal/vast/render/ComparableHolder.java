/*
 * Wraps a single Comparable value in an immutable holder with no other behavior.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public final class ComparableHolder {
    public final Comparable value;

    public ComparableHolder(Comparable comparable) {
        this.value = comparable;
    }
}

/*
 * UI state for a countdown: whether it is shown, the current second and the total duration in
 * seconds.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui;

public final class CountdownState extends UiState {

    public final int currentSecond;
    public final int durationSeconds;
    public final boolean visible;

    /**
     * The visible flag comes first, then the current second, then the duration.
     */
    public CountdownState(boolean visible, int currentSecond, int durationSeconds) {
        this.visible = visible;
        this.currentSecond = currentSecond;
        this.durationSeconds = durationSeconds;
    }
}

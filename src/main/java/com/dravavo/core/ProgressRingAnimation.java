/*
 * Animation that sweeps a ProgressView ring from 0 to 359 degrees over its duration.
 */
package com.dravavo.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressRingAnimation extends Animation {

    public final ProgressView ringView;

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // Maps time 0 to 1 onto degrees; for example 0.5 gives 179.5, which truncates to 179.
        ringView.progress = (int) (interpolatedTime * 359.0f);
        ringView.invalidate();
    }

    public ProgressRingAnimation(ProgressView ringView) {
        this.ringView = ringView;
    }
}

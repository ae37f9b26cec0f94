/*
 * RelativeLayout that reports each touch event to DetectTouchUtils under the "com.moloco" tag
 * before normal dispatch.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.safedk.android.analytics.brandsafety.DetectTouchUtils;

public final class TouchTrackingLayout extends RelativeLayout {

    @Override // android.view.ViewGroup, android.view.View
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        DetectTouchUtils.viewOnTouch("com.moloco", this, motionEvent);
        // Dispatch still reaches the superclass after reporting, so children get the touch and the
        // returned handled flag is the superclass's.
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override // android.view.View
    protected void onMeasure(int i, int i2) {
        if (1 == 0) {
            setMeasuredDimension(0, 0);
        } else {
            super.onMeasure(i, i2);
        }
    }

    public TouchTrackingLayout(Context context) {
        super(context);
    }
}

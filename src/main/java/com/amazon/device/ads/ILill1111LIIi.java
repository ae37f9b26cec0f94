/*
 * Routes a view's touch events to one of two static handlers chosen by the int given at
 * construction: 0 goes to the base controller's handler, and any other value casts the stored
 * controller to DTBAdMRAIDExpandedController, so the controller passed in must be that subclass.
 */
package com.amazon.device.ads;

import android.view.MotionEvent;
import android.view.View;

public final class ILill1111LIIi implements View.OnTouchListener {
    public final int IiiiiI1li;
    public final DTBAdMRAIDController Iililli1lI;

    public ILill1111LIIi(DTBAdMRAIDController controller, int i) {
        this.IiiiiI1li = i;
        this.Iililli1lI = controller;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.IiiiiI1li) {
            case 0:
                return DTBAdMRAIDController.IlLL11iiiIlLL(this.Iililli1lI, view, motionEvent);
            default:
                return DTBAdMRAIDExpandedController.iilLiILi((DTBAdMRAIDExpandedController) this.Iililli1lI, view, motionEvent);
        }
    }
}

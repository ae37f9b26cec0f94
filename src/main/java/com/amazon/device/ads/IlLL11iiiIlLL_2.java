/*
 * Forwards each frame of a banner controller's animator to one of two static handlers, passing
 * along the stored container view, flag and animator; the int given at construction picks the
 * handler, 0 for one and any other value for the other.
 */
package com.amazon.device.ads;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class IlLL11iiiIlLL_2 implements ValueAnimator.AnimatorUpdateListener {
    public final int IiiiiI1li;
    public final DTBAdMRAIDBannerController Iililli1lI;
    public final ViewGroup IiLlLiL;
    /**
     * All four fields are final, so a given listener instance always calls the same handler with
     * the same view and flag on every frame.
     */
    public final boolean ILIlLiLl1I;

    public IlLL11iiiIlLL_2(DTBAdMRAIDBannerController controller, ViewGroup viewGroup, boolean z, int i) {
        this.IiiiiI1li = i;
        this.Iililli1lI = controller;
        this.IiLlLiL = viewGroup;
        this.ILIlLiLl1I = z;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (IiiiiI1li) {
            case 0:
                DTBAdMRAIDBannerController.iILLIILii(this.Iililli1lI, this.IiLlLiL, this.ILIlLiLl1I, valueAnimator);
                return;
            default:
                DTBAdMRAIDBannerController.ILIi1L11I1l(this.Iililli1lI, this.IiLlLiL, this.ILIlLiLl1I, valueAnimator);
                return;
        }
    }
}

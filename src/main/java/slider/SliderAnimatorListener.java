/*
 * Forwards each ValueAnimator frame update to one of two static SliderView methods, chosen by the
 * kind fixed at construction, passing along the slider and the animator.
 */
package slider;

import android.animation.ValueAnimator;

import com.yandex.div.internal.widget.slider.SliderView;

public final class SliderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;

    public final SliderView sliderView;

    public SliderAnimatorListener(SliderView sliderView, int kind) {
        this.kind = kind;
        this.sliderView = sliderView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        // Kind 0 goes to i1lLLiILI; every other kind, not only 1, goes to i1iL1ILlll1lL.
        switch (kind) {
            case 0:
                SliderView.i1lLLiILI(sliderView, animator);
                break;
            default:
                SliderView.i1iL1ILlll1lL(sliderView, animator);
                break;
        }
    }
}

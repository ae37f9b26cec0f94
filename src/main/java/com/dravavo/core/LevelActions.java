/*
 * Shows a full-window overlay holding a spinning progress indicator over a video activity, and
 * takes it down again. show builds the overlay container once, adds it to the window manager and
 * starts a ring animation that repeats without end. hide and dismiss remove the overlay and null
 * the container, so the next show rebuilds it. show needs activity and indicator set; if either is
 * missing, the exception is caught and nothing appears.
 */
package com.dravavo.core;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.rixengine.view.video.AlxVideoActivity;

public final class LevelActions {
   public AlxVideoActivity activity;
   public boolean focusable;
   public OverlayContainer container;
   public boolean shown;
   public ProgressView indicator;

   public final void show() {
      ProgressView progressView = this.indicator;
      AlxVideoActivity videoActivity = this.activity;

      try {
         // The container is built only when none exists, so repeated calls reuse the same view;
         // the indicator is added as its only child.
         if (this.container == null) {
            this.container = new OverlayContainer(this, videoActivity);
            this.container.setLayoutParams(new LinearLayout.LayoutParams(-1, -1));
            this.container.setGravity(17);
            this.container.setBackgroundColor(1426063360);
            this.container.addView(progressView);
         }

         WindowManager windowManager = (WindowManager)videoActivity.getSystemService("window");
         WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
         lp.height = -1;
         lp.width = -1;
         lp.format = 1;
         // Flags are set only when the overlay is not focusable; a focusable overlay keeps the
         // default flags of zero.
         if (!this.focusable) {
            lp.flags = 8;
         }

         windowManager.addView(this.container, lp);
         // A repeat count of -1 keeps the animation running until hide clears it, and each cycle's
         // length comes from the indicator's duration.
         Animation rotateAnimation = new ProgressRingAnimation(progressView);
         rotateAnimation.setInterpolator(new LinearInterpolator());
         rotateAnimation.setDuration(progressView.duration);
         rotateAnimation.setRepeatCount(-1);
         progressView.startAnimation(rotateAnimation);
      } catch (Throwable throwable) {
      }

   }

   public final void hide() {
      View animView = this.indicator;

      try {
         // The window removal comes first, then the animation is cleared and the indicator
         // detached. A later show can then add the same indicator to a fresh container without it
         // still having a parent.
         if (this.container != null) {
            ((WindowManager)this.activity.getSystemService("window")).removeView(this.container);
            if (animView != null) {
               animView.clearAnimation();
            }

            this.container.removeView(animView);
            this.container = null;
         }
      } catch (Exception e) {
      }

   }

   /**
    * Unlike hide, this removes every child at once and uses immediate removal, without clearing
    * the indicator's animation first.
    */
   public final void dismiss() {
      try {
         if (this.container != null) {
            this.container.removeAllViews();
            ((WindowManager)this.activity.getSystemService("window")).removeViewImmediate(this.container);
            this.container = null;
         }
      } catch (Throwable throwable) {
      }

   }
}

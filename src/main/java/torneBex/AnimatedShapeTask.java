/*
 * A guide step whose reset() first runs the GuideStep reset and then launches one coroutine,
 * started at once, in the scope of the LibraryGuideController from getGuideState(). The
 * constructor's variant picks the job. Variants 1 and 2 build a GuideArcJob between the centre and
 * the 70% point of the controller's last bounds, in opposite directions. Variant 0 and every other
 * value launch a GuideAnimationCoroutine with 4 or 5.
 */
package torneBex;

import app.ui.guide.LibraryGuideController;

import app.guide.GuideStep;

import app.guide.GuideArcJob;

import app.richmedia.compose.GuideAnimationCoroutine;

import kotlinx.coroutines.BuildersKt;

public final class AnimatedShapeTask extends GuideStep {

  // Selects which animation reset() starts.
  public final int variant;

  /**
   * The first three arguments pass straight to GuideStep.
   */
  public AnimatedShapeTask(LibraryGuideController libraryGuideController, boolean resetOnExit, boolean resetNext, int variant) {
    super(libraryGuideController, resetOnExit, resetNext);
    this.variant = variant;
  }

  @Override
  public final void reset() {
    switch (variant) {
      case 0:
        {
          super.reset();
          BuildersKt.launch(((LibraryGuideController) getGuideState()).getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
              new GuideAnimationCoroutine(this, 4));
          return;
        }
      case 1:
        {
          super.reset();
          // A guide state that is not a LibraryGuideController makes this cast throw
          // ClassCastException after super.reset() has run.
          LibraryGuideController controller = (LibraryGuideController) getGuideState();
          float left = controller.getLastX();
          float width = controller.getLastWidth();
          float top = controller.getLastY();
          float height = controller.getLastHeight();
          // Arc from the centre towards 70% of the bounds.
          float startX = left + width * 0.5F;
          float startY = height * 0.5F + top;
          float endY = 0.7F * height + top;
          float endX = width * 0.7F + left;
          // Passes start x, start y, end x, start x minus end x, end y, and start y minus end y.
          // With left 100, width 200, top 50 and height 100, the start is (200, 100), the end is
          // (240, 120), and the differences are −40 and −20.
          BuildersKt.launch(controller.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
              new GuideArcJob(this, startX, startY, endX, startX - endX, endY, startY - endY, null, 6));
          return;
        }
      case 2:
        {
          super.reset();
          LibraryGuideController controller = (LibraryGuideController) getGuideState();
          float left = controller.getLastX();
          float width = controller.getLastWidth();
          float top = controller.getLastY();
          float height = controller.getLastHeight();
          // Arc from 70% of the bounds back towards the centre.
          float startX = left + width * 0.7F;
          float startY = height * 0.7F + top;
          float endY = 0.5F * height + top;
          float endX = width * 0.5F + left;
          // The same bounds give a start of (240, 120), an end of (200, 100) and differences of 40
          // and 20.
          BuildersKt.launch(controller.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
              new GuideArcJob(this, startX, startY, endX, startX - endX, endY, startY - endY, null, 7));
          return;
        }
      // Any variant other than 0, 1 or 2, negatives included, ends up here.
      default:
        {
          super.reset();
          BuildersKt.launch(((LibraryGuideController) getGuideState()).getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
              new GuideAnimationCoroutine(this, 5));
          return;
        }
    }
  }
}

/*
 * Restarts a guide step's animation on each reset and picks the animation by a stage number fixed
 * at construction. reset first lets GuideStep reset, then launches one job on the
 * GuideController's coroutine scope. Stages 0 and 3 play a BackgroundTask. The other stages play a
 * GuideArcJob whose positions come from the controller's pivot, scale, alpha, start and end
 * fields. Because the job is launched, reset returns before the animation ends.
 */
package app.guide

import app.coroutines.BackgroundTask
import guide.GuideController
import kotlinx.coroutines.launch

class GuideStateAnimator : GuideStep {

    /**
     * Selects the branch in reset; any value outside 0 to 4 takes the last branch.
     */
    private val stage: Int

    constructor(
        guideState: GuideController,
        autoStart: Boolean,
        visible: Boolean,
        stage: Int,
    ) : super(guideState, autoStart, visible) {
        this.stage = stage
    }

    /**
     * Only stage 3 starts visible, and autoStart is always false here.
     */
    constructor(guideState: GuideController, stage: Int) : this(
        guideState = guideState,
        autoStart = false,
        visible = stage == 3,
        stage = stage,
    )

    override fun reset() {
        super.reset()
        // Both casts throw ClassCastException unless guideState is a GuideController.
        val scope = (guideState as GuideController).coroutineScope
        val s = guideState as GuideController
        when (stage) {
            // BackgroundTask runs with mode 3 here and with mode 4 for stage 3.
            0 -> scope.launch {
                BackgroundTask(
                    owner = this@GuideStateAnimator,
                    mode = 3,
                ).play()
            }

            1 -> {
                // Given pivotX 100 and scaleFrom 200, centerX is 200 and controlX2 is 210, so
                // startYHint gets centerX - controlX2 = -10; both Y hints carry differences, not
                // coordinates.
                val centerX = s.pivotX + (s.scaleFrom * 0.5f)
                val centerY = s.pivotY + (s.alphaFrom * 0.5f)
                val controlX2 = s.pivotX + (s.scaleFrom * 0.55f)
                val controlY2 = s.pivotY + (s.alphaFrom * 0.55f)
                scope.launch {
                    // Modes 0 to 3 fall into GuideArcJob's first branch, which casts the owner to
                    // GuideStateAnimator, so passing this matches.
                    GuideArcJob(
                        owner = this@GuideStateAnimator,
                        targetXHint = centerX,
                        targetYHint = centerY,
                        startXHint = controlX2,
                        startYHint = centerX - controlX2,
                        endXHint = controlY2,
                        endYHint = centerY - controlY2,
                        mode = 0,
                    ).play()
                }
            }

            2 -> {
                // The factors swap relative to stage 1, so with the same numbers centerX is 210,
                // controlX2 is 200 and the difference is +10.
                val centerX = s.pivotX + (s.scaleFrom * 0.55f)
                val centerY = s.pivotY + (s.alphaFrom * 0.75f)
                val controlX2 = s.pivotX + (s.scaleFrom * 0.5f)
                val controlY2 = s.pivotY + (s.alphaFrom * 0.5f)
                scope.launch {
                    GuideArcJob(
                        owner = this@GuideStateAnimator,
                        targetXHint = centerX,
                        targetYHint = centerY,
                        startXHint = controlX2,
                        startYHint = centerX - controlX2,
                        endXHint = controlY2,
                        endYHint = centerY - controlY2,
                        mode = 1,
                    ).play()
                }
            }

            3 -> scope.launch {
                BackgroundTask(
                    owner = this@GuideStateAnimator,
                    mode = 4,
                ).play()
            }

            4 -> {
                // The start point is the midpoint of the start/end span and the target is
                // pivot-based; startX 0 and endX 100 give centerX 50, so with controlX 200 the
                // difference is 150.
                val centerX = s.startX + (s.endX * 0.5f)
                val centerY = s.startY + (s.endY * 0.5f)
                val controlX = s.pivotX + (s.scaleFrom * 0.5f)
                val controlY = s.pivotY + (s.alphaFrom * 0.5f)
                scope.launch {
                    GuideArcJob(
                        owner = this@GuideStateAnimator,
                        targetXHint = controlX,
                        targetYHint = controlY,
                        startXHint = centerX,
                        startYHint = controlX - centerX,
                        endXHint = centerY,
                        endYHint = controlY - centerY,
                        mode = 2,
                    ).play()
                }
            }

            else -> {
                // Stages above 4 or below 0 land here; startX 0 and endX 100 give centerX 50 and
                // controlX 70, so the difference is -20.
                val centerX = s.startX + (s.endX * 0.5f)
                val centerY = s.startY + (s.endY * 0.5f)
                val controlX = s.startX + (s.endX * 0.7f)
                val controlY = s.startY + (s.endY * 0.7f)
                scope.launch {
                    GuideArcJob(
                        owner = this@GuideStateAnimator,
                        targetXHint = centerX,
                        targetYHint = centerY,
                        startXHint = controlX,
                        startYHint = centerX - controlX,
                        endXHint = controlY,
                        endYHint = centerY - controlY,
                        mode = 3,
                    ).play()
                }
            }
        }
    }
}

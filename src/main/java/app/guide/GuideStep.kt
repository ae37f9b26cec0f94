/*
 * Each step in a chain of guide steps holds a controller for either the library guide or the main
 * guide and an optional link to the next step. complete() marks this step finished and passes
 * completion down the chain unless stopPropagation is set. reset() clears the finished flag and,
 * when resetOnReset is true, restores the controller's finger drawable. nextGuide must be null or
 * a GuideStep, since the casts in resetNext and complete throw otherwise.
 */
package app.guide

import androidx.compose.runtime.MutableIntState
import app.ui.guide.LibraryGuideController
import guide.GuideController
import app.dimen.DrawableRes

abstract class GuideStep {
    var finished = false
    var nextGuide: Any? = null

    // 0 when built for the library guide, 1 when built for the main guide
    val guideKind: Int
    val guideState: Any
    val resetOnReset: Boolean

    // When set, completing this step does not complete the next one
    val stopPropagation: Boolean

    constructor(
        guideState: GuideController,
        resetOnReset: Boolean,
        stopPropagation: Boolean,
    ) {
        guideKind = 1
        this.guideState = guideState
        this.resetOnReset = resetOnReset
        this.stopPropagation = stopPropagation
    }

    constructor(
        guideState: LibraryGuideController,
        resetOnReset: Boolean,
        stopPropagation: Boolean,
    ) {
        guideKind = 0
        this.guideState = guideState
        this.resetOnReset = resetOnReset
        this.stopPropagation = stopPropagation
    }

    /**
     * Reads the finger state through whichever controller type guideKind says was passed in, then
     * sets it back to guide_finger_normal. It does not touch later steps.
     */
    open fun reset() {
        finished = false
        if (resetOnReset) {
            val state: MutableIntState = if (guideKind == 0) {
                (guideState as LibraryGuideController).params.fingerRes
            } else {
                (guideState as GuideController).params.fingerRes
            }
            state.intValue = DrawableRes.guide_finger_normal
        }
    }

    /**
     * Resets only the next step, and only while this one is still unfinished.
     */
    fun resetNext() {
        if (!finished) (nextGuide as GuideStep?)?.reset()
    }

    /**
     * The flag is set before the call down the chain, so a step that reads an earlier step's state
     * during complete() sees it as finished.
     */
    fun complete() {
        finished = true
        if (!stopPropagation) (nextGuide as GuideStep?)?.complete()
    }
}

/*
 * Keeps one ViewAnimator per view id and drives it from coroutines. Each public call launches on
 * the default dispatcher and switches to the main dispatcher to read the element's view or the
 * phase's container. It then registers, prepares, animates or releases the animator stored under
 * that view's id. addElement or addPhase must register an animator before the animate and prepare
 * calls can find it; until then those calls only run their callbacks. Every public method returns
 * at once, before its coroutine has done any work.
 */
package io.bidmachine.rendering.internal.animation

import android.view.View
import io.bidmachine.rendering.internal.AdElement
import io.bidmachine.rendering.internal.AdPhase
import io.bidmachine.rendering.internal.CoroutineDispatchers
import io.bidmachine.rendering.model.AnimationEventType
import io.bidmachine.util.awaitLayout
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class DefaultAdAnimationController(
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatchers: CoroutineDispatchers
) : AdAnimationController {

    /**
     * Keyed by View.id, so two views with the same id share one slot, and the later registration
     * replaces the earlier animator. The concurrent map is used because it is read and written
     * from coroutines on the default dispatcher.
     */
    private val animators = ConcurrentHashMap<Int, ViewAnimator>()

    /**
     * An id with no registered animator returns false, not an error.
     */
    override fun isAnimating(id: Int): Boolean = animators[id]?.isActive() == true

    override fun addElement(adElement: AdElement, visible: Boolean, eventType: AnimationEventType) {
        coroutineScope.launch(coroutineDispatchers.defaultDispatcher()) {
            // A null view ends the coroutine quietly; nothing is registered.
            val view = getElementViewImmediate(adElement) ?: return@launch
            val animator = AnimatorFactory.createAnimator(adElement.style, visible)
            // Elements wait for layout only when isAnimated is set, while phases always wait (see
            // addPhase).
            addAndPrepare(view, animator, eventType, adElement.isAnimated)
        }
    }

    override fun addPhase(adPhase: AdPhase, eventType: AnimationEventType) {
        coroutineScope.launch(coroutineDispatchers.defaultDispatcher()) {
            val view = getPhaseViewImmediate(adPhase) ?: return@launch
            val animator = AnimatorFactory.createAnimator(adPhase.style)
            addAndPrepare(view, animator, eventType, true)
        }
    }

    override fun animateElement(
        adElement: AdElement,
        eventType: AnimationEventType,
        instant: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        coroutineScope.launch(coroutineDispatchers.defaultDispatcher()) {
            val view = getElementViewImmediate(adElement) ?: return@launch
            animateView(view, eventType, instant, adElement.isAnimated, onStart, onEnd)
        }
    }

    override fun prepareElement(
        adElement: AdElement,
        eventType: AnimationEventType,
        instant: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        coroutineScope.launch(coroutineDispatchers.defaultDispatcher()) {
            val view = getElementViewImmediate(adElement) ?: return@launch
            // Unlike animateElement, this calls prepare again on the registered animator right
            // before animate.
            prepareAndAnimate(view, eventType, instant, adElement.isAnimated, onStart, onEnd)
        }
    }

    override fun animatePhase(
        adPhase: AdPhase,
        eventType: AnimationEventType,
        instant: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        coroutineScope.launch(coroutineDispatchers.defaultDispatcher()) {
            val view = getPhaseViewImmediate(adPhase) ?: return@launch
            animateView(view, eventType, instant, true, onStart, onEnd)
        }
    }

    override fun removeElement(adElement: AdElement) {
        coroutineScope.launch(coroutineDispatchers.defaultDispatcher()) {
            val view = getElementViewImmediate(adElement) ?: return@launch
            removeView(view)
        }
    }

    override fun removePhase(adPhase: AdPhase) {
        coroutineScope.launch(coroutineDispatchers.defaultDispatcher()) {
            val view = getPhaseViewImmediate(adPhase) ?: return@launch
            removeView(view)
        }
    }

    override fun removeAll() {
        coroutineScope.launch(coroutineDispatchers.defaultDispatcher()) {
            // Each animator is released before the map is emptied, so the cleared entries leave no
            // animator unreleased.
            animators.forEach { (_, viewAnimator) -> viewAnimator.release() }
            animators.clear()
        }
    }

    private suspend fun addAndPrepare(
        view: View,
        animator: ViewAnimator,
        eventType: AnimationEventType,
        waitForLayout: Boolean
    ) {
        // Stored before the layout wait, so isAnimating and later animate calls can find the
        // animator while layout is still pending.
        animators[view.id] = animator
        if (waitForLayout) {
            awaitLayoutImmediate(view)
        }
        animator.prepare(view = view, eventType = eventType)
    }

    private suspend fun prepareAndAnimate(
        view: View,
        eventType: AnimationEventType,
        instant: Boolean,
        waitForLayout: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        // Without a registered animator the callbacks still run right away
        val animator = animators[view.id] ?: run {
            onStart?.run()
            onEnd?.run()
            return
        }
        if (waitForLayout) {
            awaitLayoutImmediate(view)
        }
        // Prepare and animate run in this order on the same view and event type.
        animator.prepare(view, eventType)
        animator.animate(
            view = view,
            eventType = eventType,
            onStart = onStart,
            onEnd = onEnd,
            instant = instant
        )
    }

    private suspend fun animateView(
        view: View,
        eventType: AnimationEventType,
        instant: Boolean,
        waitForLayout: Boolean,
        onStart: Runnable?,
        onEnd: Runnable?
    ) {
        // Same fallback as in prepareAndAnimate: an unknown id means callbacks fire at once,
        // onStart before onEnd.
        val animator = animators[view.id] ?: run {
            onStart?.run()
            onEnd?.run()
            return
        }
        if (waitForLayout) {
            awaitLayoutImmediate(view)
        }
        animator.animate(
            view = view,
            eventType = eventType,
            onStart = onStart,
            onEnd = onEnd,
            instant = instant
        )
    }

    private suspend fun removeView(view: View) {
        // remove returns null for an id that is not registered, so removing the same view twice
        // does nothing the second time.
        animators.remove(view.id)?.release()
    }

    /**
     * The wait runs on the main dispatcher because awaitLayout works on the view; the caller
     * resumes on its own dispatcher afterwards.
     */
    private suspend fun awaitLayoutImmediate(view: View) = withContext(
        coroutineDispatchers.mainDispatcher()
    ) {
        view.awaitLayout()
    }

    /**
     * The view is read on the main dispatcher and may be null, which every caller treats as
     * nothing to do.
     */
    private suspend fun getElementViewImmediate(adElement: AdElement) = withContext(
        coroutineDispatchers.mainDispatcher()
    ) {
        adElement.view
    }

    private suspend fun getPhaseViewImmediate(adPhase: AdPhase) = withContext(
        coroutineDispatchers.mainDispatcher()
    ) {
        adPhase.container
    }
}

/*
 * Does one of two jobs chosen by the constructor used, recorded in variant. Built with a lifecycle
 * owner, it acts as a disposable-effect body: it installs a state listener and a result listener
 * on the registry's hosts when those hosts exist, attaches a lifecycle observer, and returns a
 * disposer holding what it set up. Built with a navigator, it maps each navigation transition to a
 * content transform whose z-index is tracked per back-stack entry id in a shared map, so a later
 * transition starts from the layer its entry was last given.
 */
package app.game.events

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

import com.renleria.puzzle.data.model.JigsawDetail
import hint.GameHint
import listeners.ListenerRegistry
import play.GameController
import screen.ScreenCallbacks
import androidx.compose.animation.togetherWith

// Variant 0 is a DisposableEffect body, variant 1 builds the content transform of a navigation transition.
class JourneyScreenEffect : Function1<Any?, Any?> {
    /**
     * Set only by the constructors: 0 for the lifecycle-owner one, 1 for the navigator one; invoke
     * treats any value other than 0 as the transition case.
     */
    val variant: Int
    /**
     * Each paired field holds its first-named value in variant 0 and its second in variant 1;
     * sharedState backs both listeners in variant 0 and is the flag that forces the downward step
     * in variant 1.
     */
    val ownerOrZIndices: Any?
    val stateOrNavigator: Any?
    val callbacksOrEnter: Any?
    val detailOrExit: Any?
    val controllerOrSize: Any?
    val hintOrEntries: Any?
    val sharedState: MutableState<*>

    constructor(
        mutableObjectFloatMap: MutableObjectFloatMap<String>,
        composeNavigator: ComposeNavigator,
        function1: Function1<*, *>,
        function12: Function1<*, *>,
        function13: Function1<*, *>,
        state: State<*>,
        mutableState: MutableState<*>
    ) {
        this.variant = 1
        this.ownerOrZIndices = mutableObjectFloatMap
        this.stateOrNavigator = composeNavigator
        this.callbacksOrEnter = function1
        this.detailOrExit = function12
        this.controllerOrSize = function13
        this.hintOrEntries = state
        this.sharedState = mutableState
    }

    override fun invoke(o: Any?): Any? {
        val state = this.sharedState
        when (this.variant) {
            0 -> {
                val owner = this.ownerOrZIndices as LifecycleOwner
                val callbacks = this.callbacksOrEnter as ScreenCallbacks
                val detail = this.detailOrExit as JigsawDetail
                val controller = this.controllerOrSize as GameController
                val hint = this.hintOrEntries as GameHint?
                val state1 = this.stateOrNavigator as MutableState<*>
                o as DisposableEffectScope
                // The same shared state backs both listeners, and the disposer receives these same
                // listener instances along with the owner, observer, controller and detail.
                val stateListener = StateListener(state)
                ListenerRegistry.holder
                val stateHost = ListenerRegistry.stateListenerHost()
                // A missing host is skipped without error, so a listener can go unregistered while
                // the disposer still holds it.
                stateHost?.setListener(stateListener)
                val callbackListener = StateCallbackListener(state, callbacks, 0)
                val resultHost = ListenerRegistry.resultListenerHost()
                resultHost?.setListener(callbackListener)
                // The observer gets the second state object, not the shared one.
                val observer = JourneyLifecycleObserver(detail, controller, hint, state1)
                owner.lifecycle.addObserver(observer)
                return JourneyEffectDisposer(owner, observer, stateListener, callbackListener, controller, detail, 0)
            }
            else -> {
                val zIndices = this.ownerOrZIndices as MutableObjectFloatMap<String>
                val navigator = this.stateOrNavigator as ComposeNavigator
                val enter = this.callbacksOrEnter as Function1<Any?, Any?>
                val exit = this.detailOrExit as Function1<Any?, Any?>
                val sizeTransform = this.controllerOrSize as Function1<Any?, Any?>
                val entries = this.hintOrEntries as State<*>
                val animatedContentTransitionScope: Transition.Segment<*> = o as AnimatedContentTransitionScope<*>
                val f: Float
                // Only a transition whose initial entry is still in the current entries list gets
                // a z-index and the supplied enter, exit and size transforms.
                if ((entries.value as List<*>).contains(animatedContentTransitionScope.initialState)) {
                    val id = (animatedContentTransitionScope.initialState as NavBackStackEntry).id
                    val keyIndex = zIndices.findKeyIndex(id)
                    var zIndex: Float
                    // An id seen for the first time is stored at 0, so its layer carries into
                    // later transitions.
                    if (keyIndex >= 0) {
                        zIndex = zIndices.values[keyIndex]
                    } else {
                        zIndices.set(id, 0.0f)
                        zIndex = 0.0f
                    }
                    // Entries on different ids move one layer down when popping or when the shared flag is set, else one up.
                    if ((animatedContentTransitionScope.targetState as NavBackStackEntry).id !=
                        (animatedContentTransitionScope.initialState as NavBackStackEntry).id
                    ) {
                        if (navigator.isPop.value as Boolean || state.value as Boolean) {
                            zIndex -= 1.0f
                        } else {
                            zIndex += 1.0f
                        }
                    }
                    f = zIndex
                    // Worked case: initial id A is unknown, so A is stored at 0; target id B
                    // differs, the navigator is not popping and the flag is false, so B is stored
                    // at 1 and the transform uses z-index 1. Popping back from B to A then starts
                    // at 1 and gives A 0. With the same id on both sides, the value is written
                    // back unchanged.
                    zIndices.set((animatedContentTransitionScope.targetState as NavBackStackEntry).id, f)
                    return ContentTransform(
                        enter.invoke(animatedContentTransitionScope) as EnterTransition,
                        exit.invoke(animatedContentTransitionScope) as ExitTransition,
                        f,
                        sizeTransform.invoke(animatedContentTransitionScope) as SizeTransform?
                    )
                }
                // Both transitions are None, so the switch happens without animation.
                return EnterTransition.None togetherWith ExitTransition.None
            }
        }
    }

    constructor(
        owner: LifecycleOwner,
        state: MutableState<*>,
        callbacks: ScreenCallbacks,
        detail: JigsawDetail,
        controller: GameController,
        hint: GameHint?,
        state1: MutableState<*>
    ) {
        this.variant = 0
        this.ownerOrZIndices = owner
        this.sharedState = state
        this.callbacksOrEnter = callbacks
        this.detailOrExit = detail
        this.controllerOrSize = controller
        this.hintOrEntries = hint
        this.stateOrNavigator = state1
    }
}

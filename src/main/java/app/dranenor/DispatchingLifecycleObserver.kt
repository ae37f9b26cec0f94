/*
 * Routes lifecycle events from one LifecycleEventObserver type to several unrelated behaviours,
 * chosen by the integer id given at construction. Each id expects a specific target type, and a
 * mismatched target fails with a ClassCastException only when an event arrives. Ids 0 to 6 have
 * their own cases, and every other id is handled as a resume-state holder.
 */
package app.dranenor

import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.internal.NavControllerImpl
import androidx.savedstate.internal.SavedStateRegistryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import app.lifecycle.ResumeStateHolder
import app.lifecycle.ResumeStateHolderImpl
import com.yandex.div.core.view2.ReleaseManager

class DispatchingLifecycleObserver(
    val target: Any,
    val id: Int,
) : LifecycleEventObserver {
    
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // The id is fixed for the observer's lifetime, so every event for one instance takes the
        // same branch.
        when (id) {
            0 // ReleaseManager
            -> ReleaseManager.i1lLLiILI(target as ReleaseManager, source, event)
            
            // The target must be a function taking the event; it receives every event unfiltered.
            1 // event callback
            -> (target as (Lifecycle.Event) -> Unit).invoke(event)
            
            2 // AbstractComposeView
            -> if (event == Lifecycle.Event.ON_DESTROY) {
                (target as AbstractComposeView).disposeComposition()
            }
            
            3 // JourneyMutableState
            -> {
                @Suppress("UNCHECKED_CAST")
                val state = target as MutableStateFlow<Any?>
                // The flow holds the state the event leads to, not the event itself: ON_PAUSE
                // stores STARTED, ON_STOP stores CREATED and ON_RESUME stores RESUMED.
                state.value = event.targetState
            }
            
            4 // FragmentNavigator
            -> if (event == Lifecycle.Event.ON_DESTROY) {
                // Here source must be a Fragment. Its tag is matched against the ids of entries in
                // transitionsInProgress, and the last match wins.
                val fragment = source as Fragment
                target as FragmentNavigator
                val entry = (target.state.transitionsInProgress.value as Iterable<*>)
                    .map { it as NavBackStackEntry }
                    .lastOrNull { it.id == fragment.tag }

                if (entry != null) {
                    if (FragmentNavigator.ilLLiIilIIl()) {
                        entry.toString()
                        source.toString()
                    }
                    // Completes the pending transition for the destroyed fragment's entry. If no
                    // entry matches, nothing changes.
                    target.state.markTransitionComplete(entry)
                }
            }
            
            5 // NavControllerImpl
            -> {
                val impl = target as NavControllerImpl
                // The host state is recorded even before a graph is set, but back-stack entries
                // get the event only once _graph is non-null.
                impl.hostLifecycleState = event.targetState
                if (impl._graph != null) {
                    // Iterating over a toList snapshot keeps the loop steady if handling an event
                    // changes backQueue.
                    for (entry in impl.backQueue.toList()) {
                        entry.handleLifecycleEvent(event)
                    }
                }
            }
            
            6 // SavedStateRegistryImpl
            -> {
                when (event) {
                    // Saving state is allowed from ON_START until ON_STOP, and every other event
                    // leaves the flag as it is.
                    Lifecycle.Event.ON_START -> (target as SavedStateRegistryImpl).isAllowingSavingState = true
                    Lifecycle.Event.ON_STOP -> (target as SavedStateRegistryImpl).isAllowingSavingState = false
                    else -> {}
                }
            }
            
            else // ResumeStateHolder
            -> {
                // Any id other than 0 to 6, including negative ones, ends here. A pause or resume
                // also requires the target to be a ResumeStateHolderImpl, or the second cast
                // throws.
                target as ResumeStateHolder
                when (event) {
                    Lifecycle.Event.ON_PAUSE -> (target as ResumeStateHolderImpl).resumedState.update(false)
                    Lifecycle.Event.ON_RESUME -> (target as ResumeStateHolderImpl).resumedState.update(true)
                    else -> Unit
                }
            }
        }
    }
}

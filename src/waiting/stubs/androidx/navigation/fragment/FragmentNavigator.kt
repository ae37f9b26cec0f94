// Stand-in for androidx.navigation:navigation-fragment's FragmentNavigator, which the registry here does
// not serve: only the two members the merged view-lifecycle lambda (events.JourneyLambda case 8) reads.
package androidx.navigation.fragment

import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry

class FragmentNavigator {
    /** Fragment tags with a pending operation (tag, isPop). */
    val pendingOps: MutableList<Pair<String, Boolean>> = mutableListOf()

    /** Makes the observer that ties a back-stack entry to its fragment's view lifecycle. */
    val fragmentViewObserver: (NavBackStackEntry) -> LifecycleEventObserver = { _ -> LifecycleEventObserver { _, _ -> } }
}

// Stand-in for androidx.navigation:navigation-fragment's FragmentNavigator, which the registry here does
// not serve: only the two members the merged view-lifecycle lambda (events.JourneyLambda case 8) reads.
package androidx.navigation.fragment

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

class FragmentNavigator() : Navigator<NavDestination>("fragment") {
    // The constructor NavHostFragment's controller factory (app.callbacks.IndexedInvoker case 28) calls; the stand-in
    // keeps no fragment manager and builds plain destinations.
    constructor(context: Context, fragmentManager: FragmentManager, containerId: Int) : this()

    override fun createDestination(): NavDestination = NavDestination(this)

    /** Fragment tags with a pending operation (tag, isPop). */
    val pendingOps: MutableList<Pair<String, Boolean>> = mutableListOf()

    /** Makes the observer that ties a back-stack entry to its fragment's view lifecycle. */
    val fragmentViewObserver: (NavBackStackEntry) -> LifecycleEventObserver = { _ -> LifecycleEventObserver { _, _ -> } }
}

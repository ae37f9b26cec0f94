// Stand-in for androidx.navigation:navigation-fragment's NavHostFragment, which the registry here does not serve:
// a plain Fragment with the graph id its controller factory (app.callbacks.IndexedInvoker case 28) reads and sets.
package androidx.navigation.fragment

import androidx.fragment.app.Fragment

open class NavHostFragment : Fragment() {
    /** Id of the navigation graph to inflate; 0 = none. */
    var graphId: Int = 0
}

// Stand-in for androidx.navigation:navigation-fragment's DialogFragmentNavigator, which the registry here does not serve:
// only the constructor NavHostFragment's controller factory (app.callbacks.IndexedInvoker case 28) calls.
package androidx.navigation.fragment

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavDestination
import androidx.navigation.Navigator

class DialogFragmentNavigator(context: Context, fragmentManager: FragmentManager) : Navigator<NavDestination>("dialog") {
    override fun createDestination(): NavDestination = NavDestination(this)
}

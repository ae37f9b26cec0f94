// Stand-in for the resource ids of androidx.navigation:navigation-fragment (not served here): the one id
// NavHostFragment's controller factory (app.callbacks.IndexedInvoker case 28) reads. Its value is made at run time.
package androidx.navigation.fragment

object R {
    object id {
        @JvmField
        val nav_host_fragment_container: Int = android.view.View.generateViewId()
    }
}

// Stand-in for the Facebook SDK's per-activity global-layout listener that AppHelpers
// registers under this name (the SDK is not served here): it tracks its activity and
// attachment and does nothing on layout.
package app.layout

import android.app.Activity
import android.view.ViewTreeObserver
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicBoolean

class ActivityLayoutListener(activity: Activity) : ViewTreeObserver.OnGlobalLayoutListener {
    val activityRef = WeakReference(activity)
    val attached = AtomicBoolean(false)

    /** Called once the listener is on the activity's view tree. */
    fun onAttached() {
    }

    override fun onGlobalLayout() {
    }

    companion object {
        /** Listeners by their activity's hashCode. */
        @JvmStatic
        val listeners = HashMap<Int, ActivityLayoutListener>()
    }
}

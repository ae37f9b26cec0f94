// Stand-in for the Facebook SDK's crash guard (CrashShieldHandler), which can't be had here.
// An object whose code threw once is marked crashing, and callers then skip it.
package crashshield

import java.util.Collections
import java.util.WeakHashMap

object CrashShield {
    private val crashingObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = crashingObjects.contains(o)

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) {
        crashingObjects.add(o)
    }
}

// Stand-in for the Facebook SDK's crash shield (CrashShieldHandler), which AppHelpers'
// layout-listener code calls under this name: an object that once threw is skipped afterwards.
package app.instrument

import java.util.Collections
import java.util.WeakHashMap

object CrashGuard {
    private val crashed: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    /** True once [o] (an object or a class) has thrown through [handleError]. */
    @JvmStatic
    fun isDisabled(o: Any): Boolean = synchronized(crashed) { o in crashed }

    /** Records that [o] threw; the error itself is dropped. */
    @JvmStatic
    fun handleError(o: Any, t: Throwable) {
        synchronized(crashed) { crashed.add(o) }
    }

    /** Same as [handleError]; the name the tensor helpers of app.util.ops.AppUtils call. */
    @JvmStatic
    fun report(o: Any, t: Throwable) = handleError(o, t)
}

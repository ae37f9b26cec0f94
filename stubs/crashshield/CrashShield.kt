// Stand-in for the Facebook SDK's crash guard (CrashShieldHandler), which can't be had here.
// An object whose code threw once is marked crashing, and callers then skip it. The same stand-in as
// app.instrument.CrashGuard under the member names these callers use, so it forwards there.
package crashshield

import app.instrument.CrashGuard

object CrashShield {
    @JvmStatic
    fun isObjectCrashing(o: Any): Boolean = CrashGuard.isDisabled(o)

    @JvmStatic
    fun handleThrowable(o: Any, e: Throwable) = CrashGuard.handleError(o, e)
}

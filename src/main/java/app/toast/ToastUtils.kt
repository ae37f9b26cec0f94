// Written from its callers: the toast helper app/collection/ui2/CategoryHelpers uses (no file of the first commit holds it); it forwards to config.ConfigValue.showToast, the app's short toast, and gives the application the app keeps (IIILLlIi1IilI_2.i1iL1ILlll1lL).
package app.toast

import android.app.Application
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2
import config.ConfigValue

object ToastUtils {
    /** The application context the app keeps. */
    val application: Application get() = IIILLlIi1IilI_2.i1iL1ILlll1lL

    /** A short toast of the string [resId]. */
    fun showToast(resId: Int) = ConfigValue.showToast(resId)
}

// Written for app/util2/VibrationHelper, which reads the app's context under this name: the Application that
// IIILLlIi1IilI_2 holds from process start.
package com.google.android.play.core.appupdate

import android.content.Context

object AppContextHolder {
    val appContext: Context get() = IIILLlIi1IilI_2.i1iL1ILlll1lL
}

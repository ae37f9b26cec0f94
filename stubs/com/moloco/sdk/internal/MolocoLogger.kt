// Stand-in for the Moloco SDK's logger (the Moloco SDK is not served here); it writes to logcat.
package com.moloco.sdk.internal

import android.util.Log

object MolocoLogger {
    @JvmStatic
    @JvmOverloads
    fun info(tag: String, msg: String, throwable: Throwable? = null) {
        Log.i(tag, msg, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun warn(tag: String, msg: String, throwable: Throwable? = null) {
        Log.w(tag, msg, throwable)
    }

    @JvmStatic
    @JvmOverloads
    fun error(tag: String, msg: String, throwable: Throwable? = null) {
        Log.e(tag, msg, throwable)
    }

    @JvmStatic
    fun debugBuildLog(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}

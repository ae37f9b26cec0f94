package app.screen

import android.content.Context
import android.graphics.Rect
import com.google.android.play.core.appupdate.IIILLlIi1IilI_2

/**
 * Display metrics read once at process start by ApplicationBase.
 */
object ScreenMetrics {

    var density = 1f

    var widthPixels = 0

    var heightPixels = 0

    var statusBarHeight = 0

    fun init(context: Context) {
        val metrics = context.resources.displayMetrics
        density = metrics.density
        widthPixels = metrics.widthPixels
        heightPixels = metrics.heightPixels
        // The platform's status bar height in pixels; 0 when the platform has no such dimension.
        val statusBarRes = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarRes > 0) {
            statusBarHeight = context.resources.getDimensionPixelSize(statusBarRes)
        }
    }

    /** The display area read by [init], as a new Rect each call (callers shrink it in place). */
    fun getWindowBounds(): Rect = Rect(0, 0, widthPixels, heightPixels)

    /** A dimension resource of the application, in whole pixels. */
    fun getDimenPixelSize(id: Int): Int =
        IIILLlIi1IilI_2.i1iL1ILlll1lL.resources.getDimensionPixelSize(id)
}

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

    /**
     * Set by [init] for a tablet-sized display, one whose diagonal reaches 7 inches (DeviceInfo's
     * isTablet rule), despite the name its callers read it by: they pick the tablet (leaderboard)
     * banner, larger margins and longer lists there.
     */
    @JvmField
    var isSmallScreen = false

    fun init(context: Context) {
        val metrics = context.resources.displayMetrics
        density = metrics.density
        widthPixels = metrics.widthPixels
        heightPixels = metrics.heightPixels
        isSmallScreen = Math.hypot((metrics.widthPixels / metrics.xdpi).toDouble(), (metrics.heightPixels / metrics.ydpi).toDouble()) >= 7.0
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

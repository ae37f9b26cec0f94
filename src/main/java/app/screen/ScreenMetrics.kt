package app.screen

import android.content.Context

/**
 * Display metrics read once at process start by ApplicationBase.
 */
object ScreenMetrics {

    var density = 1f

    var widthPixels = 0

    var heightPixels = 0

    fun init(context: Context) {
        val metrics = context.resources.displayMetrics
        density = metrics.density
        widthPixels = metrics.widthPixels
        heightPixels = metrics.heightPixels
    }
}

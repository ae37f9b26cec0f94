package app.layout

import android.content.Context
import kotlin.math.max

data class ContextSizeProvider(val context: Context): ValueProvider {
    override suspend fun provide(): Any {
        val displayMetrics2 = context.resources.displayMetrics
        val screenWidth = displayMetrics2.widthPixels
        val screenHeight = displayMetrics2.heightPixels
        // Both sides use the longer screen edge, so 1080x2400 gives 2400x2400 regardless of
        // rotation.
        val max = max(screenWidth, screenHeight)
        // The same dimension instance is used for both width and height
        val dimension = PixelDimension(max)
        return Size(dimension, dimension)
    }
}

// Written from its callers: the image-loader holder the grid screens read as ImageLoaderHolder.imageLoader (DailyScreenKt, GridContent; no file of the first commit holds it): the loader LocalImageLoader provides, else the app's coil singleton, as ProgressScreen gets it.
package app.image

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.SingletonImageLoader

object ImageLoaderHolder {
    /** The image loader for the images of the calling composable. */
    val imageLoader: ImageLoader
        @Composable get() = LocalImageLoader.current ?: SingletonImageLoader.get(LocalContext.current)
}

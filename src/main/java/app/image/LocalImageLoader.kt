// Written from its callers: the image-loader CompositionLocal app/ui/compose/ListMapper.kt provides (no file of the first commit holds it; nothing in the tree reads it, so its default is the app's coil singleton loader, as ProgressScreen gets it).
package app.image

import androidx.compose.runtime.staticCompositionLocalOf
import coil3.ImageLoader

/** The image loader of the images below a provider; null where nothing provides one (callers then use coil's singleton). */
val LocalImageLoader = staticCompositionLocalOf<ImageLoader?> { null }

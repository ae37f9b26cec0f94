// Written from its callers: the loader JigsawDetailPanel (app/ui/compose/ListMapper.kt) provides as LocalImageLoader (no file of the first commit holds it; it is coil's singleton loader, the one ProgressScreen uses).
package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import coil3.ImageLoader
import coil3.SingletonImageLoader

/** The app's shared coil image loader. */
val defaultImageLoader: ImageLoader
    @Composable get() = SingletonImageLoader.get(LocalContext.current)

// Written from its callers: the image views app/gift/ui/GiftItemView.kt (ImageLoader(imageUrl, modifier,
// placeholder, error)) and app/gift/ui/JourneyGiftDialogContent.kt (ImageLoadView.load(request, modifier, placeHolder))
// call; no file of the first commit holds them. Both draw a remote image with coil's AsyncImage, as the other
// image-view joins of the tree do.
package app.ads.render

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import coil3.compose.AsyncImage
import coil3.request.ImageRequest

/** Loads [imageUrl]; [placeholder] shows while loading, [error] when the load fails. */
@Composable
fun ImageLoader(imageUrl: String?, modifier: Modifier, placeholder: Painter?, error: Painter?) {
    AsyncImage(model = imageUrl, contentDescription = null, modifier = modifier, placeholder = placeholder, error = error)
}

object ImageLoadView {
    /** Loads the request; [placeHolder] shows while loading and when the load fails. */
    @Composable
    fun load(imageRequestData: ImageRequest, modifier: Modifier, placeHolder: Painter?) {
        AsyncImage(
            model = imageRequestData, contentDescription = null, modifier = modifier,
            placeholder = placeHolder, error = placeHolder
        )
    }
}

/*
 * Shows a finished jigsaw's thumbnail with a decorative frame drawn over it, and both take part in
 * shared-element transitions. rememberThumbnailPainter builds a Coil image request for the
 * thumbnail URL. FinishedImage loads that request with AsyncImage and stacks the frame on top of
 * it in one Box. Each layer gets its own shared bounds, keyed by the puzzle uuid and animated with
 * FrameBoundsTransform, inside the scopes that the two wrapper calls provide.
 */
package SYTEDOR

import coil3.memory.MemoryCache.Key as CacheKey
import coil3.compose.AsyncImage as ImageLoader
import coil3.request.ImageRequest as ImageRequestData
import app.util.ops.AppUtils as ShareRequestFactory
import app.dimen.DimenIds
import app.dimen.DrawableRes
import transitions.WithAnimatedVisibilityScope
import transitions.WithSharedTransitionScope
import app.callbacks.ResourceImage
import com.renleria.puzzle.data.model.JigsawDetail
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

@Composable
fun rememberThumbnailPainter(detail: JigsawDetail): ImageRequestData {
    val context = LocalContext.current
    val imageKey = "finished_${detail.uuid}"
    // The request is keyed on uuid alone, so if thumbUrl changes while the uuid stays the same,
    // the earlier request is reused.
    return remember(detail.uuid) {
        val thumbUrl = detail.bean.thumbUrl
        val builder = ShareRequestFactory.createDefaultPlaceholder(context)
        // The same key is used for the memory and the disk cache
        builder.memoryCacheKey(CacheKey(imageKey, emptyMap()))
        builder.diskCacheKey(imageKey)
        builder.data(thumbUrl)
        builder.build()
    }
}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun FinishedImage(modifier: Modifier, detail: JigsawDetail, playFinishFrame: Boolean) {
    // For uuid 42, the keys are finished_42 for the image and finished_42image for the frame, so
    // each layer pairs up separately with a matching shared element elsewhere.
    val imageKey = "finished_${detail.uuid}"
    val painter = rememberThumbnailPainter(detail)
    WithSharedTransitionScope {
        WithAnimatedVisibilityScope {
            Box(modifier = modifier) {
                // When playFinishFrame is true, the image is inset by the frame padding so that
                // the frame overlay surrounds it, because the Box draws the overlay after the
                // image and therefore on top. Otherwise the image fills the box.
                val padding =
                    if (playFinishFrame) dimensionResource(DimenIds.play_finished_image_frame_padding) else 0.dp
                // Enter and exit are None, so no fade runs during the transition and only the
                // bounds animate.
                ImageLoader(
                    model = painter, contentDescription = null,
                    modifier = Modifier
                        .padding(padding)
                        .fillMaxSize()
                        .sharedBounds(
                            rememberSharedContentState(imageKey),
                            this@WithAnimatedVisibilityScope,
                            enter = EnterTransition.None,
                            exit = ExitTransition.None,
                            boundsTransform = FrameBoundsTransform
                        ),
                    contentScale = ContentScale.Fit,
                )
                ResourceImage(
                    resId = DrawableRes.play_finished_frame,
                    modifier = Modifier.fillMaxSize()
                        .sharedBounds(
                            rememberSharedContentState("${imageKey}image"),
                            this@WithAnimatedVisibilityScope,
                            enter = EnterTransition.None,
                            exit = ExitTransition.None,
                            boundsTransform = FrameBoundsTransform
                        ),
                    contentScale = ContentScale.FillBounds,
                )
            }
        }
    }
}

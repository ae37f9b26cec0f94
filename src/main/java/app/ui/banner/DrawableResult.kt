/*
 * Draws one library tile as a square white card with rounded corners and a shadow, with the puzzle
 * thumbnail set inside it. The card reports its placement to the guide controller through its
 * layout callback, and a tap passes the whole LibraryDetail back through onClickItem. A corner
 * marker and a progress badge are laid over the thumbnail only when the item's data calls for
 * them.
 */
package app.ui.banner

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.ui.banner.LibraryGuideBounds as JigsawLayoutLambda
import app.callbacks.JigsawThumbnail
import app.callbacks.ProgressLayout
import app.callbacks.ResourceImage
import app.compose.modifier.clickable
import app.dimen.DimenIds
import app.dimen.DrawableRes
import app.ui.guide.LibraryGuideController
import com.renleria.puzzle.data.model.LibraryDetail
import app.collection.IndexLambda

@Composable
fun LibraryItem(
    modifier: Modifier = Modifier,
    libraryDetail: LibraryDetail,
    present: Boolean,
    guideController: LibraryGuideController,
    visibleRect: Rect,
    onClickItem: (LibraryDetail) -> Unit
) {
    // The margin is applied as padding before clickable, so the margin area sits outside the tap
    // target.
    val libraryItemMarginDp = dimensionResource(DimenIds.library_item_margin)
    // The order of the modifiers matters here: fillMaxSize followed by aspectRatio(1f) makes the
    // card square within the space it is given. The shadow and the background use the same rounded
    // shape, so the shadow follows the card's outline. The position callback comes after the
    // padding, so it reports the card's bounds without the margin.
    Box(
        modifier = modifier
            .padding(libraryItemMarginDp)
            .clickable { onClickItem(libraryDetail) }
            .fillMaxSize()
            .aspectRatio(1f)
            .shadow(
                dimensionResource(DimenIds.elevation_value),
                shape = RoundedCornerShape(dimensionResource(DimenIds.library_item_round))
            )
            .onGloballyPositioned(
                JigsawLayoutLambda(3, guideController, present)
            )
            .background(
                Color.White,
                RoundedCornerShape(dimensionResource(DimenIds.library_item_round))
            ),
        contentAlignment = Alignment.TopStart
    ) {
        val defaultThumbPadding = dimensionResource(DimenIds.default_thumb_padding)

        // The clip radius is the card radius minus half the inner padding, so the thumbnail's
        // corners run parallel to the card's corners; for example, a 12dp radius with 8dp padding
        // gives an 8dp radius.
        JigsawThumbnail(
            modifier = Modifier
                .padding(defaultThumbPadding)
                .fillMaxSize()
                .clip(
                    shape = RoundedCornerShape(
                        dimensionResource(DimenIds.library_item_round) -
                                defaultThumbPadding / 2
                    )
                ),
            jigsawDetail = libraryDetail,
            isLandscape = true,
            contentDescription = visibleRect
        )

        // "New" tag at the top-start corner
        if (libraryDetail.bean.cornerMarker == 0) {
            // The marker is drawn only when cornerMarker equals 0. It comes after the thumbnail,
            // so it sits on top of it. Only its top-start corner is rounded, to match the card's
            // own corner.
            ResourceImage(
                resId = DrawableRes.corner_type_new,
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .size(
                        dimensionResource(DimenIds.library_item_corner_new_height)
                    )
                    .clip(
                        RoundedCornerShape(
                            topStart = dimensionResource(DimenIds.library_item_round),
                            topEnd = 0.dp,
                            bottomStart = 0.dp,
                            bottomEnd = 0.dp
                        )
                    ),
                contentScale = ContentScale.Crop
            )
        }
        // Progress indicator (if in progress)
        val progress = libraryDetail.attr.progress
        // A progress of 0 or less hides the badge entirely.
        if (progress > 0) {
            val libraryItemProgressPadding =
                dimensionResource(DimenIds.library_item_progress_padding)
            // The badge is anchored bottom-end and padded only on its end and bottom edges, which
            // keeps it inset from that corner of the card.
            ProgressLayout(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        0.dp,
                        0.dp,
                        libraryItemProgressPadding,
                        libraryItemProgressPadding
                    ),
                progressProvider = IndexLambda(progress, 0)
            )
        }
    }
}

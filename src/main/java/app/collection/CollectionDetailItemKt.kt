/*
 * Draws one square card for a collection entry. The card is a rounded, shadowed white box that
 * fills the available width. It holds the jigsaw thumbnail, a corner badge for free entries and a
 * progress indicator once progress is above zero. A tap anywhere on the card, padding included,
 * passes the same detail back through onClickItem.
 */
package app.collection

import android.graphics.Rect
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import app.callbacks.JigsawThumbnail
import app.callbacks.ProgressLayout
import app.callbacks.ResourceImage
import app.compose.modifier.clickable
import app.dimen.R
import app.theme2.AppTheme.AppColors
import com.renleria.puzzle.data.model.CollectionDetail

@Composable
internal fun CollectionDetailItem(
    modifier: Modifier = Modifier,
    detail: CollectionDetail,
    visibleRect: Rect,
    onClickItem: (CollectionDetail) -> Unit
) {
    // Modifier order matters here: clickable comes before padding, so the tap area also covers the
    // outer padding, and aspectRatio makes the box as tall as it is wide before shadow and
    // background draw the same rounded shape.
    Box(
        modifier = modifier
            .clickable { onClickItem(detail) }
            .padding(dimensionResource(id = R.dimen.collection_detail_item_padding))
            .fillMaxWidth()
            .aspectRatio(1f)
            .shadow(
                elevation = dimensionResource(id = R.dimen.elevation_value),
                shape = RoundedCornerShape(dimensionResource(id = R.dimen.collection_detail_item_image_round))
            )
            .background(
                AppColors.white,
                RoundedCornerShape(dimensionResource(id = R.dimen.collection_detail_item_image_round))
            ),
        contentAlignment = Alignment.Center
    ) {
        val padding = dimensionResource(id = R.dimen.default_thumb_padding)
        val shape = dimensionResource(id = R.dimen.collection_detail_item_image_round)
        // The inner clip radius is the outer radius minus half the inner padding, so a 12dp corner
        // with 8dp padding gives 8dp, and the thumbnail's corners sit inside the card's rounding.
        JigsawThumbnail(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .clip(RoundedCornerShape(shape - padding / 2)),
            jigsawDetail = detail,
            true,
            contentDescription = visibleRect,
        )

        // The badge sits at the top-start and is clipped only on that corner, with the card
        // radius, so it follows the card's rounded edge.
        if (detail.isFree) {
            ResourceImage(
                resId = R.drawable.corner_type_free,
                Modifier
                    .align(Alignment.TopStart)
                    .padding(padding)
                    .width(dimensionResource(R.dimen.collection_detail_item_corner_free_width))
                    .height(dimensionResource(R.dimen.collection_detail_item_corner_free_height))
                    .clip(RoundedCornerShape(topStart = shape))
            )
        }

        // takeIf turns a progress of zero or below into null, so no ProgressLayout is composed in
        // that case.
        detail.attr.progress.takeIf { it > 0 }?.also { pr ->
            val progressPadding = dimensionResource(id = R.dimen.collection_detail_item_progress_padding)
            ProgressLayout(
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        end = progressPadding,
                        bottom = progressPadding
                    )
            ) { pr }
        }
    }
}
